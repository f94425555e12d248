package app.api

import app.planner.model.RenderedSummary
import app.planner.model.SummaryStyle
import org.json.JSONObject

/**
 * Render a saved summary with the given style. Returns the URL of the
 * rendered PDF together with the style the server applied.
 *
 * The request uses a two-minute read timeout.
 */
suspend fun PlanRemoteSource.renderSummary(style: SummaryStyle, id: String): RenderedSummary {
    val body = style.toJson()
    // The style actually applied lives in the `applied` block; a missing block
    // falls back to the requested style.
    val raw = api.requestWithTimeout("/summaries/$id/render", body, 120_000)
    val o = JSONObject(raw)
    // Each field inside a present `applied` block reads as an empty string when absent, so the
    // requested value is used only when the whole block is missing.
    val applied = o.optJSONObject("applied")
    // A missing `pdf_url` gives an empty string, and a missing `rendered` counts as true.
    return RenderedSummary(
        o.optString("pdf_url"),
        SummaryStyle(
            applied?.optString("template") ?: style.template,
            applied?.optString("theme") ?: style.theme,
            applied?.optString("font") ?: style.font,
            applied?.optString("size") ?: style.size,
        ),
        o.optBoolean("rendered", true),
    )
}

/** The style's four fields as the summary calls send them. */
internal fun SummaryStyle.toJson(): JSONObject =
    JSONObject().put("template", template).put("theme", theme).put("font", font).put("size", size)

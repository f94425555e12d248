/*
 * Fetches the summary render options and builds a catalog of four tier lists plus a default style.
 * The repository's parseTiers parses each list, and any default missing from the reply takes a
 * fixed fallback.
 */
package app.api

import app.planner.model.SummaryStyle
import app.planner.model.SummaryStyleCatalog
import org.json.JSONObject

class RenderOptionsLoader(private val repo: PlanRemoteSource) {
    suspend fun load(): SummaryStyleCatalog {
        val txt = repo.api.getText("/summaries/render-options")
        val o = JSONObject(txt)
        val defaults = o.optJSONObject("defaults")
        fun tiers(k: String) =
            repo.parseTiers(o.optJSONArray(k))
        return SummaryStyleCatalog(
            tiers("templates"), tiers("themes"), tiers("fonts"), tiers("sizes"),
            SummaryStyle(
                template = defaults?.optStringOrNull("template") ?: "signature",
                theme = defaults?.optStringOrNull("theme") ?: "paper",
                font = defaults?.optStringOrNull("font") ?: "amiri",
                size = defaults?.optStringOrNull("size") ?: "md"
            )
        )
    }
}

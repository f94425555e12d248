/*
 * Asks the server to render a diagram in a given theme and returns where its SVG can be loaded.
 */
package app.api

import app.planner.model.RenderedDiagram
import org.json.JSONObject

suspend fun PlanRemoteSource.renderDiagram(
    diagramId: String,
    theme: String,
): RenderedDiagram {
    val text = api.requestJson(
        path = "/diagrams/$diagramId/render",
        body = JSONObject().put("theme", theme),
    )
    val obj = JSONObject(text)
    // svg_url is required and getString throws without it; a missing rendered flag counts as true.
    return RenderedDiagram(
        svgUrl = obj.getString("svg_url"),
        theme = obj.optNullableString("theme") ?: theme,
        rendered = obj.optBoolean("rendered", true),
    )
}

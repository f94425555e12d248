/*
 * Requests a diagram for one document, optionally limited to a page scope, and returns the diagram
 * id from the response.
 */
package app.api

import app.planner.model.PageScope
import org.json.JSONObject

suspend fun DiagramService.createDiagram(
    documentId: String,
    scope: PageScope?,
    target: String,
): String {
    val body = JSONObject().put("document_id", documentId)
    putScope(body, scope)
    // Any target other than "en" leaves the language field out.
    if (target == "en") body.put("language", "en")
    val response = api.requestWithTimeout("/diagrams", body)
    return JSONObject(response).getString("diagram_id")
}

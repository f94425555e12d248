package app.api

import org.json.JSONObject

/** Fetch the download URL for a document. */
internal suspend fun DocumentSyncRepository.fetchDocumentUrl(documentId: String): String {
    // getString throws JSONException if the response lacks a "url" field.
    val text = api.getText("/documents/${documentId}/download")
    return JSONObject(text).getString("url")
}

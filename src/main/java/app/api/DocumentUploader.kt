package app.api

import android.util.Log
import app.planner.model.FileBlob
import org.json.JSONObject
import y3.optNullableString

/**
 * Загружает файл: создать документ -> PUT в blob по upload_url -> confirm.
 *
 * Если сервер не вернул upload_url (dedupe), PUT и confirm пропускаются.
 */
internal class DocumentUploader(
    private val request: FileBlob,
    private val repository: DocumentSyncRepository,
    private val callback: ((Int) -> Unit)?,
) {
    /**
     * The blob is sent only after the document exists, and confirm only after putWithRetry
     * returns, so a throwing PUT never reaches confirm.
     */
    suspend fun upload() {
        Log.i("ExampleDocs", "upload create: mime=${request.mimeType} size=${request.sizeBytes}")
        val create = JSONObject()
            .put("title", request.name ?: JSONObject.NULL)
            .put("mime", request.mimeType)
            .put("size_bytes", request.sizeBytes)
            .put("sha256", request.sha256)
        // getString below throws if the response has no doc_id.
        val created = JSONObject(repository.api.requestWithTimeout("/documents", create) as String)
        val docId = created.getString("doc_id")
        val uploadUrl = created.optNullableString("upload_url")
        Log.i("ExampleDocs", "upload created: doc_id=$docId dedupe=${created.optBoolean("dedupe")} hasTarget=${uploadUrl != null}")
        if (uploadUrl == null) {
            // dedupe: blob уже есть на сервере — PUT и confirm не нужны.
            Log.i("ExampleDocs", "upload dedupe: blob already present, skipped PUT/confirm")
            return
        }
        repository.putWithRetry(uploadUrl, request.data, request.mimeType, callback)
        repository.api.requestWithTimeout("/documents/$docId/confirm", null)
        Log.i("ExampleDocs", "upload confirmed: doc_id=$docId")
    }
}

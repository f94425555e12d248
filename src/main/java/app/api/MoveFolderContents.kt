package app.api

import org.json.JSONObject

/** Moves the contents of a folder to the target folder; a null target is sent as JSON null. */
internal class MoveFolderContents(
    private val client: StudyApi,
    private val folderId: String,
    private val targetFolderId: String?,
) {
    suspend operator fun invoke() {
        client.client.post("/workspace/folders/$folderId/move-contents", JSONObject().apply {
            // JSONObject.NULL is needed because org.json put with a null value removes the key.
            if (targetFolderId == null) put("folder_id", JSONObject.NULL) else put("folder_id", targetFolderId)
        })
    }
}

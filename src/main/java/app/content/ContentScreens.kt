package app.content

import android.content.Context
import java.io.File

/**
 * Shared holder of the app's screens and helpers (the build merged them into one class). Only the
 * members the built files call are here so far.
 */
object ContentScreens {
    /** Where uploads are staged for the background worker: one data file and one meta file per upload id. */
    @JvmStatic
    fun stagingDir(context: Context): File = File(context.filesDir, "pending_uploads").apply { mkdirs() }

    @JvmStatic
    fun dataFile(context: Context, id: String): File = File(stagingDir(context), "$id.bin")

    @JvmStatic
    fun metaFile(context: Context, id: String): File = File(stagingDir(context), "$id.json")

    /** Removes an upload's staged files. */
    @JvmStatic
    fun dropStaged(context: Context, id: String) {
        dataFile(context, id).delete()
        metaFile(context, id).delete()
    }

    /**
     * Whether an upload that failed with [code] may succeed if tried again: a failure with no
     * answer from the server (the connection, a timeout, the storage host) or a document still
     * being processed. Codes the server decided on (quota, type, size) are final.
     */
    @JvmStatic
    fun isRetryableCode(code: String?): Boolean = code.isNullOrBlank() || code == "documents.processing_in_progress"
}

/*
 * Runs one staged upload per work request and returns a WorkManager Result whose output Data holds
 * either the uploaded title or an error_code. Control goes from loading the metadata JSON, to
 * checking the staged bytes against its size, to one upload call whose outcome chooses success,
 * retry or failure. Every path that reaches the staged files drops them, except a retry, so a
 * retried run finds them again.
 */
package com.selvidor.app.core

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.api.AuthApiException
import app.content.ContentScreens
import app.ui.progress.UploadMeta
import org.json.JSONObject

// Background upload worker.
//
// • Carries only a pending_upload_id, never the file. The shared bytes and
//   their metadata were staged to disk beforehand.
// • Reads the staged metadata + file bytes, builds a FileBlob and uploads it
//   through DocumentSyncRepository.uploadFileDefault().
// • Retryable failures map to Result.retry() (bounded by runAttemptCount);
//   success and terminal failures drop the staged files.
class UploadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Without an id there is nothing to find on disk, so the run fails at once and leaves any
        // staged files alone.
        val id = inputData.getString("pending_upload_id")
            ?: return Result.failure()
        val ctx = applicationContext

        // Any read or parse error, including a missing key other than title, gives a null meta
        // instead of an exception.
        val meta: UploadMeta? = runCatching {
            ContentScreens.metaFile(ctx, id).readText()
        }.getOrNull()?.let { text ->
            runCatching {
                val o = JSONObject(text)
                UploadMeta(
                    o.getString("id"),
                    if (o.isNull("title")) null else o.optString("title"),
                    o.getString("mime"),
                    o.getLong("size_bytes"),
                    o.getString("sha256")
                )
            }.getOrNull()
        }

        val data = ContentScreens.dataFile(ctx, id)
        // A null meta is handled like missing files: the run reports success, so WorkManager does
        // not retry work that cannot be read.
        if (meta == null || !data.exists()) {
            // Staged files missing — nothing to upload.
            ContentScreens.dropStaged(ctx, id)
            return Result.success()
        }

        // Dependencies are built directly in the worker.
        val authService = app.auth.AuthService(app.auth.SessionStore(ctx))
        val repository = app.api.DocumentSyncRepository(
            app.api.SelviDorApi(
                refresher = { authService.refreshAfterUnauthorized(it.orEmpty()) },
                preflight = { authService.preflightRefresh() }
            )
        )

        val bytes = runCatching { data.readBytes() }.getOrNull()
        // The byte count must equal size_bytes from the metadata. For example, 1024 staged bytes
        // against a size of 2048 end the work as a failure with an empty error_code.
        if (bytes == null || bytes.size.toLong() != meta.size) {
            Log.w("UploadWorker", "staged file unusable for $id — dropping")
            ContentScreens.dropStaged(ctx, id)
            return Result.failure(errorResult())
        }

        val blob = app.planner.model.FileBlob(
            meta.title,
            meta.mime,
            meta.size,
            meta.sha256,
            bytes
        )

        return repository.uploadFileDefault(blob).fold(
            onSuccess = {
                ContentScreens.dropStaged(ctx, id)
                Result.success(workDataOf("title" to (meta.title ?: "")))
            },
            onFailure = { err ->
                val code = (err as? AuthApiException)?.errorCode
                val retryable = ContentScreens.isRetryableCode(code)
                Log.w("UploadWorker", "upload failed for $id code=$code retryable=$retryable", err)
                if (retryable && runAttemptCount < MAX_ATTEMPTS) {
                    Result.retry()
                } else {
                    ContentScreens.dropStaged(ctx, id)
                    Result.failure(errorResult(code))
                }
            }
        )
    }

    private companion object {
        private const val MAX_ATTEMPTS = 2
        private fun errorResult(code: String? = null): Data =
            workDataOf("error_code" to (code ?: ""))
    }
}

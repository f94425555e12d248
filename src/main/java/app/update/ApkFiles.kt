package app.update

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.delay

/** Where the APK of [versionCode] is downloaded to (the app's external Downloads folder). */
internal fun cachedApkFile(context: Context, versionCode: Int): File {
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
    return File(dir, "selvidor-$versionCode.apk")
}

/** The SHA-256 of [file] in lower-case hex, or null when it cannot be read. */
internal fun computeApkHash(file: File): String? = runCatching {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    digest.digest().joinToString("") { "%02x".format(it) }
}.getOrNull()

/** True when [file] exists and its digest matches the checksum [info] names. */
internal fun verifyExistingApk(file: File, info: PlanSection): Boolean {
    if (!file.isFile || info.checksum.isNullOrBlank()) return false
    return computeApkHash(file)?.equals(info.checksum, ignoreCase = true) == true
}

/** Polls the DownloadManager until download [id] has ended. */
internal suspend fun waitForDownload(context: Context, id: Long): DownloadStatus {
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    while (true) {
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) return DownloadStatus.FAILED
            when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> return DownloadStatus.SUCCESS
                DownloadManager.STATUS_FAILED -> return DownloadStatus.FAILED
            }
        } ?: return DownloadStatus.FAILED
        delay(1_000L)
    }
}

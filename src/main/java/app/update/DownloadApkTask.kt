package app.update

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.selvidor.app.R

/** Enqueues the APK download with the system [DownloadManager]; returns its id. */
internal fun downloadApk(context: Context, info: PlanSection): Long {
    val url = info.url
    val title = context.getString(R.string.update_downloading)
    // downloadApk and runUpdateFlow both derive this name from versionCode, so the later lookup
    // finds the downloaded file.
    val file = cachedApkFile(context, info.versionCode)
    // Remove a stale file so the download can take its name.
    runCatching {
        // A failed delete is ignored, and the download is still enqueued.
        if (file.exists()) {
            file.delete()
        }
    }
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(title)
        .setMimeType("application/vnd.android.package-archive")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, file.name)
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // enqueue returns at once. The id is the handle used to wait for the download.
    return manager.enqueue(request)
}

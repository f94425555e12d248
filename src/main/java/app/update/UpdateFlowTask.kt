package app.update

import android.content.Context
import android.util.Log
import com.selvidor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The download / verify / install pipeline: reuse a verified APK when present, otherwise
 * re-fetch the update info, enqueue a download, wait for it, then compare the file's hash
 * with [PlanSection.checksum] before handing off to the installer.
 */
internal suspend fun runUpdateFlow(context: Context, info: PlanSection) {
    // An already downloaded APK that passes verification is installed without a new download.
    val cached = cachedApkFile(context, info.versionCode)
    // Verifying reads the file, so it runs on IO. A pass skips the network entirely.
    if (withContext(Dispatchers.IO) { verifyExistingApk(cached, info) }) {
        Log.i(TAG, "reusing verified apk for ${info.versionCode}")
        UpdateController.installApk(context, info, cached)
        return
    }

    // This state carries the original info, before the refetch below.
    UpdateController.updateState.value = Downloading(info)

    // Prefer freshly fetched update info; keep the original when none is returned.
    val fresh = withContext(Dispatchers.IO) { fetchVersionString() } ?: info
    // fresh may carry a different versionCode than info. From here on, every file name and
    // checksum comes from fresh.
    val downloadId = withContext(Dispatchers.IO) { downloadApk(context, fresh) }

    // Any status other than SUCCESS is treated as a failed download.
    if (waitForDownload(context, downloadId) != DownloadStatus.SUCCESS) {
        UpdateController.logEvent("download_failed", fresh.versionCode)
        UpdateController.showError(fresh, R.string.update_failed)
        return
    }

    UpdateController.updateState.value = Verifying(fresh)
    val file = cachedApkFile(context, fresh.versionCode)
    val computedHash = withContext(Dispatchers.IO) { computeApkHash(file) }
    // A null hash fails the check. Letter case in the digest is ignored.
    val checksumMatches = computedHash != null && computedHash.equals(fresh.checksum, ignoreCase = true)

    if (checksumMatches) {
        UpdateController.installApk(context, fresh, file)
    } else {
        // The mismatched file is removed, and a failed delete is ignored.
        runCatching { file.delete() }
        UpdateController.logEvent("verify_failed", fresh.versionCode)
        UpdateController.showError(fresh, R.string.update_verify_failed)
    }
}

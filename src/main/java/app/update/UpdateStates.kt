package app.update

import org.json.JSONObject

/**
 * One published build as `/app/version` describes it: where its APK is, its version code, the
 * hex digest of the file ([checksum], compared with [computeApkHash]) and whether the update
 * must be taken ([mandatory] keeps the dialog open).
 */
data class PlanSection(
    val versionCode: Int,
    val versionName: String?,
    val url: String,
    val checksum: String?,
    val mandatory: Boolean,
    val notes: String?,
)

/** The updater's state machine (see [UpdateController.updateState]). */
sealed interface PlanState

object Idle : PlanState

object Checking : PlanState, update.UpdateState.Checking

object UpToDate : PlanState

data class Available(val info: PlanSection) : PlanState

data class Downloading(val info: PlanSection) : PlanState, update.UpdateState.Available

data class Verifying(val info: PlanSection) : PlanState, update.UpdateState.Ready

data class Installing(val info: PlanSection) : PlanState, update.UpdateState.Ready

/** A failed check, download or install; [messageRes] is the string shown in the dialog. */
data class Failed(val info: PlanSection?, val messageRes: Int) : PlanState

/** The update info a state carries, or null for the states without one. */
fun updateInfoOf(state: PlanState?): PlanSection? = when (state) {
    is Available -> state.info
    is Downloading -> state.info
    is Verifying -> state.info
    is Installing -> state.info
    is Failed -> state.info
    else -> null
}

/** The update-check settings the server sends with the version answer. */
data class UpdateSettings(val enabled: Boolean, val intervalHours: Int)

/** How a DownloadManager download ended. */
enum class DownloadStatus { SUCCESS, FAILED }

/** This build's version code, as the version check sends it (`current_code`). */
internal const val CURRENT_VERSION_CODE = 33

/**
 * The update the version answer offers: null when the answer names no newer build than this one
 * or no APK to fetch.
 */
fun String.parseUpdateInfo(): PlanSection? {
    val json = JSONObject(this)
    val versionCode = json.optInt("version_code", 0)
    val url = json.optString("url").takeIf { !json.isNull("url") } ?: ""
    if (versionCode <= CURRENT_VERSION_CODE || url.isBlank()) return null
    return PlanSection(
        versionCode = versionCode,
        versionName = json.optString("version_name").takeIf { !json.isNull("version_name") && it.isNotBlank() },
        url = url,
        checksum = json.optString("checksum").takeIf { !json.isNull("checksum") && it.isNotBlank() },
        mandatory = json.optBoolean("mandatory", false),
        notes = json.optString("notes").takeIf { !json.isNull("notes") && it.isNotBlank() },
    )
}

/** The telemetry event for one updater step. */
internal fun buildAnalyticsEvent(deviceId: String, event: String, versionCode: Int?): JSONObject =
    JSONObject()
        .put("device_id", deviceId)
        .put("event", event)
        .put("platform", "android")
        .put("current_code", CURRENT_VERSION_CODE)
        .put("version_code", versionCode ?: JSONObject.NULL)
        .put("at", System.currentTimeMillis())

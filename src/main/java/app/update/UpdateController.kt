package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import app.api.ApiClient
import com.selvidor.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide updater. It owns:
 *
 *  - the update-check **lifecycle** ([updateState]: idle -> checking -> up-to-date /
 *    available / failed, then downloading -> verifying -> installing),
 *  - the **APK checksum validation** before anything is installed, and
 *  - the **install trigger** ([installApk] hands a FileProvider URI to the package
 *    installer, gated on the per-package install permission).
 *
 * Log output uses the `UpdateController` tag. [installing] controls whether the update
 * dialog is shown.
 */
object UpdateController {
    /**
     * Stays null until it is assigned. checkForUpdates and logEvent do nothing while it is null.
     */
    var appContext: Context? = null

    /**
     * With SupervisorJob, one failing child does not cancel the other jobs launched on this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val api = ApiClient()

    /** App-held update state: the single state machine behind the whole UI. */
    val updateState = MutableStateFlow<PlanState>(Idle)

    /** Read-only view of the update state, observed by the UI. */
    val updateStateFlow: StateFlow<PlanState> = updateState.asStateFlow()

    /** True while the update dialog is shown. */
    val installing = MutableStateFlow(false)
    /**
     * Read-only view of installing, meaning dialog visibility rather than download progress.
     */
    val progress: StateFlow<Boolean> = installing.asStateFlow()

    /** True from the moment a check is accepted until its coroutine finishes. */
    private val checkRunning = AtomicBoolean(false)

    /** Starts a version check in the background. */
    fun checkForUpdates(userInitiated: Boolean) {
        val context = appContext ?: return
        // A check is already in progress.
        if (updateState.value is Checking || !checkRunning.compareAndSet(false, true)) {
            // A call made while state is Checking is ignored.
            return
        }
        scope.launch {
            try {
                checkForUpdate(userInitiated, context)
            } finally {
                checkRunning.set(false)
            }
        }
    }

    /** Surfaces an error state and shows the dialog. */
    fun showError(info: PlanSection?, errorMessageRes: Int) {
        updateState.value = Failed(info, errorMessageRes)
        // Setting this makes the error visible in the dialog.
        installing.value = true
    }

    /** Installs the verified APK through the system package installer. */
    fun installApk(context: Context, info: PlanSection, apkFile: File) {
        // Without the install permission, open the "Install unknown apps" screen for this
        // package and report the error.
        if (!context.packageManager.canRequestPackageInstalls()) {
            // A failure to open the settings screen is ignored, and the error is still reported
            // below.
            runCatching {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${context.packageName}"),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
            logEvent("permission_denied", info.versionCode)
            showError(info, R.string.update_permission_needed)
            return
        }
        // Set before the launch attempt. It is replaced by Available on success and by Failed
        // otherwise.
        updateState.value = Installing(info)
        val launched = runCatching {
            // The authority is the package name plus ".fileprovider" and has to match the declared
            // provider.
            val contentUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                apkFile,
            )
            // The read grant lets the installer open the content URI. NEW_TASK is required when
            // starting from a non-Activity context.
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(contentUri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // Success only means the installer activity was started, not that the install finished.
        if (launched.isSuccess) {
            logEvent("install_launched", info.versionCode)
            // The package installer takes over; return to the available state.
            updateState.value = Available(info)
        } else {
            logEvent("install_failed", info.versionCode)
            showError(info, R.string.update_failed)
        }
    }

    /** Downloads, verifies and installs the update [info] describes. */
    suspend fun install(context: Context, info: PlanSection) = runUpdateFlow(context, info)

    /** Fire-and-forget telemetry ping in the background; failures are swallowed. */
    fun logEvent(event: String, versionCode: Int?) {
        // No event is sent until appContext is set.
        val context = appContext ?: return
        scope.launch { reportEvent(context, event, versionCode) }
    }
}

/**
 * Keeps the lint rule from flagging the TAG constant's name.
 */
@Suppress("ktlint:standard:property-naming")
internal const val TAG = "UpdateController"

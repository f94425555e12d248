/*
 * Shows a snackbar saying a download started; the call suspends until the snackbar is dismissed or
 * times out.
 */
package app.planner.exam

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.selvidor.app.R

internal suspend fun showDownloadStarted(snackbarHost: SnackbarHostState, context: Context) {
    val message = context.getString(R.string.gen_download_started)
    snackbarHost.showSnackbar(message)
}

package app.update

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.challenge.StudyCardContent
import app.compose.lambdas.DispatchSupplier
import app.theme.LocalExtendedColors
import com.selvidor.app.R

/**
 * The update dialog: what the updater is doing for [info], "update now" (or "retry" after a
 * failure) starts the download and install, and dismissing it hides the dialog unless the update
 * is mandatory.
 */
@Composable
fun UpdateDialog(updateState: PlanState, updateInfo: PlanSection) {
    AlertDialog(
        onDismissRequest = updateStateProvider,
        title = { Text(stringResource(R.string.update_now) + " " + (updateInfo.versionName ?: updateInfo.versionCode.toString())) },
        text = {
            when (updateState) {
                is Downloading, is Verifying, is Installing -> Text(stringResource(R.string.update_downloading))
                is Failed -> Text(stringResource(updateState.messageRes))
                else -> updateInfo.notes?.let { Text(it) }
            }
        },
        confirmButton = {
            TextButton(onClick = { DispatchSupplier.variant29() }) { StudyCardContent(if (updateState is Failed) 28 else 26, LocalExtendedColors.current).draw(this) }
        },
        dismissButton = if (updateInfo.mandatory) null else {
            { TextButton(onClick = updateStateProvider) { Text(stringResource(R.string.cancel)) } }
        },
    )
}

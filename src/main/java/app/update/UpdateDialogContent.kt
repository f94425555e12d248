package app.update

import androidx.compose.runtime.Composable

/** Content slot that shows [UpdateDialog] for the given update state and info. */
internal fun UpdateDialogContent(updateState: PlanState, updateInfo: PlanSection): @Composable () -> Unit =
    { UpdateDialog(updateState, updateInfo) }

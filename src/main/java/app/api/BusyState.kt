package app.api

import androidx.compose.runtime.MutableState

/** Whether the flag reports a job still running. */
fun MutableState<Boolean>.isBusy(): Boolean = value

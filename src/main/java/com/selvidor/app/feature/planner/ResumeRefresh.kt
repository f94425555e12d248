package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onRefresh] each time the screen comes back to the front (every resume after the first). */
@Composable
fun RefreshOnReturn(onRefresh: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Kept with the screen's saved state, so a screen composed again on its return still counts as seen.
    val seenResume = rememberSaveable { mutableStateOf(false) }
    val current = rememberUpdatedState(onRefresh)
    DisposableEffect(lifecycleOwner) {
        val observer = `ResumeRefreshKt$RefreshOnReturn$1$observer$1`(seenResume, current)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

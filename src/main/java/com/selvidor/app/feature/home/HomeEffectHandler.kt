package com.selvidor.app.feature.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import model.SessionKind

/** Observes the screen lifecycle for as long as the effect is active. */
internal class AgentStatusObserverBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: HomeViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The first commit's observer: only ON_RESUME does work, each call throttled by its own
        // timestamp in the view model, so frequent resumes stay cheap.
        val observer = `HomeScreenKt$HomeScreen$5$observer$1`(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a departed screen's lifecycle from calling into
        // the view model.
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/** Runs the chat callback for [SessionKind.CHAT] and the other callback for any other kind. */
internal class SessionKindHandler(
    private val onChat: () -> Unit,
    private val onOther: () -> Unit,
) : (SessionKind) -> Unit {
    override fun invoke(kind: SessionKind) {
        (if (kind != SessionKind.CHAT) onOther else onChat).invoke()
    }
}

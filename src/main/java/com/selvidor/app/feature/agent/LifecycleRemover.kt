package com.selvidor.app.feature.agent

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The disposal of a lifecycle effect: removes [observer] from [owner]'s lifecycle. */
class LifecycleRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

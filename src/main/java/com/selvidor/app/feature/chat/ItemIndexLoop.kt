package com.selvidor.app.feature.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Advances [index] every 1.8 seconds up to the last item, unless [label] is already set. */
class ItemIndexLoop(
    private val label: String?,
    private val items: List<*>,
    private val index: MutableState<Int>,
) {
    suspend operator fun invoke() {
        if (label != null) {
            return
        }
        // With three items, index goes 0→1 at 1.8s and 1→2 at 3.6s, then stops; an empty list
        // never enters the loop.
        while (index.value < items.lastIndex) {
            delay(1800L)
            index.value = index.value + 1
        }
    }
}

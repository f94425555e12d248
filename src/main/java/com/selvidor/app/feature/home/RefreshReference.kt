/*
 * Each call launches a docs refresh block in the view model's scope and returns without waiting
 * for it.
 */
package com.selvidor.app.feature.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Bound reference to the view model's refresh. */
internal class RefreshReference(
    private val receiver: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch {
            DocsRefreshBlock(receiver).run()
        }
    }
}

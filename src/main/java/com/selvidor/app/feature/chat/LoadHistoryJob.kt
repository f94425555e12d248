/*
 * Loads chat history through the view model's repository and writes the result into its UI state.
 * On success it stores the history. On failure it stores a localized error and sets history to
 * null.
 */
package com.selvidor.app.feature.chat

import com.selvidor.app.R
import app.api.ApiRepository2
import kotlinx.coroutines.flow.update
import locale.LocaleManager

internal class LoadHistoryJob(
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        val result = (viewModel.chatRepository as ApiRepository2).fetch()
        if (result.isSuccess) {
            val history = result.getOrThrow()
            viewModel._uiState.update { it.copy(history = history, historyLoading = false) }
        } else {
            viewModel._uiState.update {
                // The localized context is used before the app context. If neither exists,
                // requireNotNull throws inside the state update.
                val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
                val fallbackMessage = context.getString(R.string.chat_error_load_history)
                it.copy(error = fallbackMessage, history = null)
            }
        }
    }
}

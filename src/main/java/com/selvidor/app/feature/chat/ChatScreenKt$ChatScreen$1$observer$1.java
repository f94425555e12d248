/*
 * Reacts to lifecycle events for the chat screen. On each ON_RESUME it reads the view model's
 * current ChatUiState. When a session is being recovered, it hands that session id and a message
 * text to resumeChat. Every other event is ignored.
 */
package com.selvidor.app.feature.chat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.planner.model.ChatMessage;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.ListIterator;

final class ChatScreenKt$ChatScreen$1$observer$1 implements LifecycleEventObserver {
    /**
     * The captured view model, whose uiState is read and whose resumeChat is called.
     */
    public final ChatViewModel $viewModel;

    public ChatScreenKt$ChatScreen$1$observer$1(ChatViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    /** On resume while recovering a session, restarts it with the text of its latest role-2 message. */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            ChatViewModel chatViewModel = this.$viewModel;
            MutableStateFlow uiState = chatViewModel.uiState;
            final String sessionId = ((ChatUiState) uiState.getValue()).sessionId;
            // Resume proceeds only when recovering is true and the session id is neither null nor
            // blank; otherwise the event does nothing.
            if (((ChatUiState) uiState.getValue()).recovering && sessionId != null && !StringsKt.isBlank(sessionId)) {
                List messages = ((ChatUiState) uiState.getValue()).messages;
                // Walks backwards from the end of the list, so for roles [2, 1, 2, 1] the message
                // at index 2 is picked; if no message has role 2, found ends as null.
                ListIterator it = messages.listIterator(messages.size());
                Object found;
                while (true) {
                    if (!it.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = it.previous();
                    if (((ChatMessage) found).role == 2) {
                        break;
                    }
                }
                ChatMessage lastMessage = (ChatMessage) found;
                // A missing message or a null text both become an empty string, so resumeChat
                // always receives non-null text.
                String str = lastMessage != null ? lastMessage.text : null;
                chatViewModel.resumeChat(sessionId, str != null ? str : "");
            }
        }
    }
}

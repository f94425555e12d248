/*
 * Lets a ChatViewModel be passed wherever a function of one String is expected, while it still
 * reports a method name and JVM signature like a plain method reference. The kind given at
 * construction fixes both the reported name and the branch that invoke runs, so the two when
 * blocks above and the one in invoke must stay in step.
 */
package com.selvidor.app.feature.chat

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound reference to one of the view model's String actions, selected by kind.
class ChatActionRef(
    @JvmField val kind: Int,
    receiver: ChatViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    ChatViewModel::class.java,
    when (kind) {
        1, 4 -> "toggleDoc"
        3 -> "resumeSession"
        else -> "send"
    },
    when (kind) {
        1, 4 -> "toggleDoc(Ljava/lang/String;)V"
        3 -> "resumeSession(Ljava/lang/String;)V"
        else -> "send(Ljava/lang/String;)V"
    },
    0
), Function1<String, Any?> {

    override fun invoke(p1: String) {
        val s2 = p1
        when (kind) {
            0 -> { (receiver as ChatViewModel).send(s2) }
            1 -> { (receiver as ChatViewModel).toggleDoc(s2) }
            2 -> { (receiver as ChatViewModel).send(s2) }
            3 -> {
                val c = receiver as ChatViewModel
                val agentState = c.uiState.value
                // Kind 3 does not call resumeSession directly. It reads uiState once, and while a
                // send is in progress it drops the String without launching anything.
                if (!agentState.sending) {
                    c.viewModelScope.launch(block = SessionResumer(c, s2, null))
                }
            }
            else -> { (receiver as ChatViewModel).toggleDoc(s2) }
        }
    }
}

/*
 * Either registers a lifecycle observer or records a chosen document, depending on kind, and reads
 * owner and handler differently in each branch. For kind 0, owner is a LifecycleOwner and handler
 * is the ChatViewModel that the new ChatScreenObserver wraps. For any other kind, both are
 * MutableState holders.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.selvidor.app.feature.agent.LifecycleRemover
import kotlin.jvm.internal.Lambda
import app.planner.model.LibraryDocument

class ChatDisposableEffect(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val handler: Any?
) : Lambda<Any>(1), Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                p1 as DisposableEffectScope
                val observer = ChatScreenObserver(handler as ChatViewModel)
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)

                // The LifecycleRemover built from the same owner and observer is what this call
                // returns to its caller.
                LifecycleRemover(lifecycleOwner, observer, 1)
            }

            else -> {
                val d = p1 as LibraryDocument
                (owner as MutableState<Boolean?>).value = false
                (handler as MutableState<LibraryDocument?>).value = d
                Unit
            }
        }
    }
}

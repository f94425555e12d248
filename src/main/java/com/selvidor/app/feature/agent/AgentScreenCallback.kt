/*
 * Wraps four one-argument agent-screen actions in one Function1 chosen by kind, with holder and
 * owner carrying the values each action captured. invoke dispatches on kind. Kinds 2 and 3 go
 * through updateMessage, which returns a rebuilt AgentMessage and also writes a result back into
 * the Ref stored in holder.
 */
package com.selvidor.app.feature.agent

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import model.AgentMessage
import widgets.WidgetLambdas

/**
 * One-argument callbacks of the agent screen: kind 0 registers the lifecycle observer,
 * kind 1 sends the entered text, kinds 2 and 3 append text to a message.
 */
class AgentScreenCallback : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val holder: Any?
    @JvmField val owner: Any?

    constructor(kind: Int, holder: Any?, owner: Any?) : super(1) {
        this.kind = kind
        this.holder = holder
        this.owner = owner
    }

    /**
     * Kind 1 shortcut: owner is the view model and holder is the Boolean input state that invoke
     * clears after sending.
     */
    constructor(viewModel: AgentViewModel, inputState: b0.i1_2<Boolean>) : super(1) {
        kind = 1
        owner = viewModel
        holder = inputState
    }

    fun updateMessage(message: AgentMessage): AgentMessage {
        when (kind) {
            2 -> {
                val pendingRef = holder as Ref.BooleanRef
                val content = message.content
                // True only when both the existing content and the appended text are empty. For
                // example, "" and "" give true, while "Hi" and "" give false. The same value is
                // passed into the copy.
                pendingRef.element = content.length == 0 && (owner as String).length == 0
                return AgentMessage.copyWith(message, WidgetLambdas.joinText(content, owner as String), null, null, pendingRef.element, 411)
            }
            else -> {
                // Kind 3 and any unlisted kind land here. The concatenated text is also stored in
                // textRef, and the copy always passes false.
                val textRef = holder as Ref.ObjectRef<String>
                val delta = owner as String
                val combined = i.j_2.m(StringBuilder(), message.content, delta)
                textRef.element = combined
                return AgentMessage.copyWith(message, combined, null, null, false, 411)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val observer = `AgentScreenKt$AgentScreen$1$observer$1`(owner as AgentViewModel)
                val lifecycleOwner = holder as androidx.lifecycle.v_2
                lifecycleOwner.lifecycle.a(observer)
                return LifecycleRemover(lifecycleOwner as androidx.lifecycle.LifecycleOwner, observer, 0)
            }
            1 -> {
                val text = p1 as String
                val viewModel = owner as AgentViewModel
                e7.x.E0(i6.i_2.r0(viewModel), null, 0, AgentSendCoroutine(viewModel, text, null), 3)
                (holder as b0.i1_2<Boolean>).value = false
                return Unit
            }
            2 -> return updateMessage(p1 as AgentMessage)
            else -> return updateMessage(p1 as AgentMessage)
        }
    }
}

/*
 * While attached, holds a PointerHandle read from the container local by ActionLambda kind 0 under
 * read observation. If shouldHold is set, it acquires the new handle and releases the previous
 * one. Detaching releases the handle and clears it.
 */
package app.compose.lambda2

import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Ref
import modifier.Node
import node.LocalConsumer
import node.ReadObserver
import pinning.PointerHandle

class DisposableModifierNode : Node(), LocalConsumer, ReadObserver {
    var shouldHold = false
    var handle: PointerHandle? = null

    override fun onDetach() {
        val handle = this.handle
        handle?.release()
        this.handle = null
    }

    override fun onAttach() {
        val ref = Ref.ObjectRef<Any?>()
        PlannerComposables.observeReads(this, ActionLambda(0, ref, this))
        val current = ref.element as PointerHandle?
        if (shouldHold) {
            val previous = this.handle
            previous?.release()
            current?.acquire()
            this.handle = current
        }
    }
}

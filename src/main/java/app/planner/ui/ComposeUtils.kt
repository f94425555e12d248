package app.planner.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberedLambda
import androidx.compose.runtime.runComposable
import androidx.compose.ui.node.ComposeUiNode
import app.planner.runtime.LayoutNodeApplier
import app.planner.update.ComposeNodeSetter
import com.selvidor.app.feature.agent.AgentPanelSlot

/**
 * Composer steps the app's compiled code was outlined into: starting a layout node, setting one of
 * its values, and the remembered composable lambda that draws an agent panel slot.
 */
object ComposeUtils {
    /** Starts a reusable layout node: a new one while inserting, else the one already there. */
    @JvmStatic
    fun startNode(composer: Composer) {
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
    }

    /** Sets a value on the current node when it is new or differs from the one remembered. */
    @JvmStatic
    fun setNode(composer: Composer, value: Any?, setter: ComposeNodeSetter) {
        nodes.Updater.set(composer, value, setter)
    }

    /** The remembered composable lambda (under [key]) whose body draws [slot]. */
    @JvmStatic
    fun createNode(composer: Composer, key: Int, slot: AgentPanelSlot): LayoutNodeApplier =
        rememberedLambda(composer, key, { c: Composer, _: Int -> c.runComposable { slot() } })
}

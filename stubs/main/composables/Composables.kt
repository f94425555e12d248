// Stand-in for the Compose runtime's composableLambdaInstance and an R8 outline (Spacer then
// stringResource) under invented holders (package composables).
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.lambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ResourceStrings

object ComposableBlocks {
    @JvmStatic fun create(block: Any, tracked: Boolean, key: Int): i0.b_2 = lambdaInstance(block, tracked, key)
}

object ComposeFactories {
    /**
     * The outline Spacer(modifier) then stringResource(id): the spacer is a plain layout node
     * with the modifier, as Spacer emits.
     */
    @JvmStatic
    fun spacedStringResource(modifier: Modifier, spacerComposer: Composer, flags: Int, id: Int, composer: Composer): String {
        spacerComposer.startReplaceableGroup(-72882467)
        spacerComposer.startReusableNode()
        if (spacerComposer.inserting) spacerComposer.createNode(ComposeUiNode.Constructor) else spacerComposer.useNode()
        spacerComposer.apply(modifier, ComposeUiNode.SetModifier)
        spacerComposer.endNode()
        spacerComposer.endReplaceableGroup()
        return ResourceStrings.string(id, composer)
    }
}

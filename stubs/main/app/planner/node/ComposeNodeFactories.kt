// Stand-in for Compose UI's ComposeUiNode.Companion under a name re-homed in an app package
// (app.planner.node.ComposeNodeFactories): the setters of a layout node's measure policy, its
// composition locals and its composite key hash.
package app.planner.node

import androidx.compose.ui.node.ComposeUiNode
import app.planner.update.ComposeNodeSetter

object ComposeNodeFactories {
    @JvmStatic fun measureFactory(): ComposeNodeSetter = ComposeUiNode.SetMeasurePolicy
    @JvmStatic fun slotFactory(): ComposeNodeSetter = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic fun defaultSetter(): ComposeNodeSetter = ComposeUiNode.SetCompositeKeyHash
}

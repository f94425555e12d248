// Stand-in for Compose UI's ComposeUiNode.Companion under invented holders (package node):
// NodeSetters, ComposeNodeFactories, ComposeNodeCompanion (only null-checked).
package node

import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val constructor = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
}

object ComposeNodeFactories {
    @JvmField val Constructor = ComposeUiNode.Constructor
    @JvmField val SetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val SetCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
}

object ComposeNodeCompanion {
    @JvmField val Companion: Any = ComposeUiNode.Companion
}

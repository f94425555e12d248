// Stand-in for Compose UI's ComposeUiNode.Companion under invented holders (package uinode).
package uinode

import androidx.compose.ui.node.ComposeUiNode

object UiNodeSetters {
    @JvmField val constructor = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setDensity = ComposeUiNode.SetDensity
    @JvmField val setLayoutDirection = ComposeUiNode.SetLayoutDirection
    @JvmField val setViewConfiguration = ComposeUiNode.SetViewConfiguration
    @JvmField val setModifier = ComposeUiNode.SetModifier
}

object NodeSetters {
    @JvmField val nodeFactory = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
}

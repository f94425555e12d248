// Stand-in for the type of Compose UI's ComposeUiNode.Constructor under an invented name
// (node.ComposeNodeFactory).
package node

interface ComposeNodeFactory : () -> androidx.compose.ui.node.LayoutNode

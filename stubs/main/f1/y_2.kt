// Stand-in for the type of Compose UI's ComposeUiNode.Constructor (minified f1.y_2): the node
// factory.
package f1

interface y_2 : () -> androidx.compose.ui.node.LayoutNode

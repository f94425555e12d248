// Stand-in for Compose UI's layout node (Android's Compose is not served as jars): the node every
// layout, text, field and dialog emits. Nothing is measured or drawn; a node keeps what it was
// given, and what the screen stand-in shows of it (its text, its field, its kind).
package androidx.compose.ui.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class LayoutNode(var kind: String = "layout") {
    var modifier: Modifier = Modifier
    var measurePolicy: Any? = null
    var compositionLocalMap: CompositionLocalMap? = null
    var compositeKeyHash: Int = 0
    var density: Any? = null
    var layoutDirection: Any? = null
    var viewConfiguration: Any? = null

    /** What a text node reads. */
    var text: String? = null

    /** A text field: its value, how it reports a new one, and the words that name it. */
    var fieldValue: String? = null
    var onValueChange: ((String) -> Unit)? = null
    var fieldLabel: String? = null

    /** A switch, checkbox or radio button: its state and how it is changed. */
    var checked: Boolean? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null

    /** A node that is tapped as a whole (a button, a chip, a list item). */
    var onClick: (() -> Unit)? = null
    var enabled: Boolean = true

    /** A dialog or sheet: how it is dismissed. */
    var onDismiss: (() -> Unit)? = null

    var contentDescription: String? = null

    override fun toString() = "LayoutNode($kind${text?.let { ", \"$it\"" } ?: ""})"
}

/** The node setters that ComposeUiNode's companion hands to the composer. */
object ComposeUiNode {
    val Constructor: () -> LayoutNode = { LayoutNode() }
    val VirtualConstructor: () -> LayoutNode = { LayoutNode() }
    val SetModifier: LayoutNode.(Modifier) -> Unit = { modifier = it }
    val SetMeasurePolicy: LayoutNode.(Any?) -> Unit = { measurePolicy = it }
    val SetResolvedCompositionLocals: LayoutNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
    val SetCompositeKeyHash: LayoutNode.(Int) -> Unit = { compositeKeyHash = it }
    val SetDensity: LayoutNode.(Any?) -> Unit = { density = it }
    val SetLayoutDirection: LayoutNode.(Any?) -> Unit = { layoutDirection = it }
    val SetViewConfiguration: LayoutNode.(Any?) -> Unit = { viewConfiguration = it }
}

/**
 * Emits one node of the given kind: [update] sets it up on every pass, [content] composes its
 * children. The stand-in's composables are built on this.
 */
@Composable
fun EmitNode(kind: String, update: (LayoutNode) -> Unit, content: @Composable () -> Unit) {
    val composer = currentComposer
    composer.startNode()
    if (composer.inserting) composer.createNode { LayoutNode(kind) } else composer.useNode()
    composer.apply<Unit, LayoutNode>(Unit) { this.kind = kind; update(this) }
    content()
    composer.endNode()
}

/** A node with no children. */
@Composable
fun EmitLeaf(kind: String, update: (LayoutNode) -> Unit) {
    val composer = currentComposer
    composer.startNode()
    if (composer.inserting) composer.createNode { LayoutNode(kind) } else composer.useNode()
    composer.apply<Unit, LayoutNode>(Unit) { this.kind = kind; update(this) }
    composer.endNode()
}

// Stand-in for Compose UI's layout node (Android's Compose is not served as jars): the node every
// layout, text, field and dialog emits. Nothing is measured or drawn; a node keeps what it was
// given, and what the screen stand-in shows of it (its text, its field, its kind).
package androidx.compose.ui.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class LayoutNode(var kind: String = "layout") : ComposeUiNode, f1.h1_2 {
    override var modifier: Modifier = Modifier
    override var measurePolicy: Any? = null
    override var compositionLocalMap: CompositionLocalMap? = null
    override var compositeKeyHash: Int = 0
    override var density: Any? = null
    override var layoutDirection: Any? = null
    override var viewConfiguration: Any? = null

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

    /** An icon: the name of its placeholder image, the word a control with no other word shows. */
    var iconName: String? = null

    /** A drawing area (Canvas): its draw block, run on a canvas of the node's size when the screen is printed. */
    var onDraw: Any? = null

    override fun toString() = "LayoutNode($kind${text?.let { ", \"$it\"" } ?: ""})"
}

/** A node's setter, as ComposeUiNode's companion hands them to the composer. */
class NodeSetter<V>(private val set: LayoutNode.(V) -> Unit) : v0.z_2, setters.ComposeNodeSetter, app.planner.update.ComposeNodeSetter {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?, value: Any?) {
        (node as? LayoutNode)?.set(value as V)
    }
}

/** The node factory. */
class NodeFactory : f1.y_2, node.ComposeNodeFactory {
    override fun invoke(): LayoutNode = LayoutNode()
}

interface ComposeUiNode {
    var modifier: Modifier
    var measurePolicy: Any?
    var compositionLocalMap: CompositionLocalMap?
    var compositeKeyHash: Int
    var density: Any?
    var layoutDirection: Any?
    var viewConfiguration: Any?

    companion object {
        val Constructor: NodeFactory = NodeFactory()
        val VirtualConstructor: NodeFactory = NodeFactory()
        val SetModifier: NodeSetter<Modifier> = NodeSetter { modifier = it }
        val SetMeasurePolicy: NodeSetter<Any?> = NodeSetter { measurePolicy = it }
        val SetResolvedCompositionLocals: NodeSetter<CompositionLocalMap> = NodeSetter { compositionLocalMap = it }
        val SetCompositeKeyHash: NodeSetter<Int> = NodeSetter { compositeKeyHash = it }
        val SetDensity: NodeSetter<Any?> = NodeSetter { density = it }
        val SetLayoutDirection: NodeSetter<Any?> = NodeSetter { layoutDirection = it }
        val SetViewConfiguration: NodeSetter<Any?> = NodeSetter { viewConfiguration = it }
    }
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

// The plain stand-in for a phone's screen: the node tree of a composition printed as indented
// lines, and the taps and typing a user would do, found by the words on screen.
package androidx.compose.ui.platform

import androidx.compose.ui.elements
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.DescriptionElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ToggleElement
import b0.z_2
import kotlinx.coroutines.launch

class Screen(private val roots: () -> List<z_2.NodeEntry>) {

    private val LayoutNode.click: ClickElement?
        get() = modifier.elements().filterIsInstance<ClickElement>().firstOrNull()

    private val LayoutNode.toggle: ToggleElement?
        get() = modifier.elements().filterIsInstance<ToggleElement>().firstOrNull()

    private val LayoutNode.description: String?
        get() = contentDescription ?: modifier.elements().filterIsInstance<DescriptionElement>().firstOrNull()?.description

    private fun isClickable(n: LayoutNode) = n.onClick != null || n.click != null
    private fun isField(n: LayoutNode) = n.onValueChange != null
    private fun isToggle(n: LayoutNode) = n.checked != null || n.toggle != null
    private fun isDialog(n: LayoutNode) = n.onDismiss != null || n.kind == "dialog" || n.kind == "sheet"

    /** The words a node shows: its own text or description, else those of the nodes below it. */
    fun labelOf(entry: z_2.NodeEntry): String {
        val n = entry.node as? LayoutNode ?: return ""
        n.text?.let { return it }
        n.click?.label?.let { if (it.isNotEmpty()) return it }
        val below = entry.children.map { labelOf(it) }.filter { it.isNotBlank() }.joinToString(" ")
        return below.ifBlank { n.description ?: n.fieldLabel ?: "" }
    }

    /** The screen as indented lines: texts, [buttons], <fields>, toggles and dialogs. */
    fun dump(): String {
        val out = StringBuilder()
        fun walk(entry: z_2.NodeEntry, depth: Int) {
            val n = entry.node as? LayoutNode
            if (n == null) {
                entry.children.forEach { walk(it, depth) }
                return
            }
            val pad = "  ".repeat(depth)
            when {
                isField(n) -> out.append(pad).append("<").append(n.fieldLabel ?: labelOf(entry)).append(": ")
                    .append(n.fieldValue ?: "").append(">").append(if (n.enabled) "" else " (disabled)").append('\n')
                isToggle(n) -> {
                    val on = n.checked ?: n.toggle!!.value
                    out.append(pad).append(if (on) "[x] " else "[ ] ").append(labelOf(entry)).append('\n')
                }
                isClickable(n) -> {
                    val enabled = n.enabled && (n.click?.enabled ?: true)
                    out.append(pad).append("[").append(labelOf(entry).ifBlank { n.description ?: "?" }).append("]")
                        .append(if (enabled) "" else " (disabled)").append('\n')
                }
                isDialog(n) -> {
                    out.append(pad).append(if (n.kind == "sheet") "Sheet:" else "Dialog:").append('\n')
                    entry.children.forEach { walk(it, depth + 1) }
                }
                n.text != null -> {
                    if (n.text!!.isNotEmpty()) out.append(pad).append(n.text).append('\n')
                }
                n.description != null && entry.children.isEmpty() ->
                    out.append(pad).append("(").append(n.description).append(")").append('\n')
                else -> entry.children.forEach { walk(it, depth) }
            }
        }
        roots().forEach { walk(it, 0) }
        return out.toString()
    }

    private fun all(): List<z_2.NodeEntry> {
        val out = mutableListOf<z_2.NodeEntry>()
        fun walk(e: z_2.NodeEntry) {
            out.add(e)
            e.children.forEach(::walk)
        }
        roots().forEach(::walk)
        return out
    }

    /** The node a user means by [words]: an exact label first, then one that contains them. */
    private fun find(words: String, accept: (LayoutNode) -> Boolean): z_2.NodeEntry? {
        val candidates = all().filter { (it.node as? LayoutNode)?.let(accept) == true }
        val w = words.trim()
        return candidates.lastOrNull { labelOf(it).trim().equals(w, ignoreCase = true) }
            ?: candidates.lastOrNull { (it.node as LayoutNode).let { n -> n.fieldLabel == w || n.description == w } }
            ?: candidates.lastOrNull { labelOf(it).contains(w, ignoreCase = true) }
    }

    /** Taps what shows [words]; false when nothing tappable does. */
    fun tap(words: String): Boolean {
        val entry = find(words) { isClickable(it) || isToggle(it) } ?: return false
        val n = entry.node as LayoutNode
        when {
            n.onClick != null -> if (n.enabled) n.onClick!!.invoke()
            n.click != null -> if (n.click!!.enabled) n.click!!.onClick()
            n.onCheckedChange != null -> n.onCheckedChange!!.invoke(!(n.checked ?: false))
            n.toggle != null -> n.toggle!!.onValueChange(!n.toggle!!.value)
        }
        return true
    }

    /** Types [text] into the field named [field] (its label, placeholder or shown words). */
    fun type(field: String, text: String): Boolean {
        val entry = find(field) { isField(it) } ?: return false
        (entry.node as LayoutNode).onValueChange!!.invoke(text)
        return true
    }

    /** Dismisses the innermost dialog or sheet; false when none is shown. */
    fun dismissDialog(): Boolean {
        val dialog = all().lastOrNull { (it.node as? LayoutNode)?.onDismiss != null } ?: return false
        (dialog.node as LayoutNode).onDismiss!!.invoke()
        return true
    }

    /** All the words on screen, for checks. */
    fun texts(): List<String> = all().mapNotNull { (it.node as? LayoutNode)?.let { n -> n.text ?: n.fieldValue } }

    /**
     * Drags a finger across what shows [words] (a node with a pointer-input block, or one inside
     * it), from ([x1], [y1]) to ([x2], [y2]) in parts of its size, taken as [width] x [height] px:
     * its pointer-input blocks get a down, ten moves and an up. False when nothing there takes drags.
     */
    fun drag(words: String, x1: Float, y1: Float, x2: Float, y2: Float, width: Int = 1000, height: Int = 1400): Boolean {
        val entry = find(words) { n -> n.modifier.elements().any { it is androidx.compose.ui.input.pointer.PointerInputElement } }
            ?: return false
        val blocks = (entry.node as LayoutNode).modifier.elements().filterIsInstance<androidx.compose.ui.input.pointer.PointerInputElement>()
        val size = androidx.compose.ui.unit.IntSize(width, height)
        // The node is laid out at that size, at the window's origin, before the finger comes down.
        val coordinates = object : androidx.compose.ui.layout.LayoutCoordinates {
            override val size = size
            override val isAttached = true
            override val parentLayoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates? = null
            override val parentCoordinates: androidx.compose.ui.layout.LayoutCoordinates? = null
        }
        (entry.node as LayoutNode).modifier.elements().filterIsInstance<androidx.compose.ui.layout.OnGloballyPositionedElement>()
            .forEach { it.onGloballyPositioned(coordinates) }
        fun at(x: Float, y: Float) = androidx.compose.ui.geometry.Offset(x * width, y * height)
        val points = (0..10).map { i -> at(x1 + (x2 - x1) * i / 10f, y1 + (y2 - y1) * i / 10f) }
        for (element in blocks) {
            val events = kotlinx.coroutines.channels.Channel<androidx.compose.ui.input.pointer.PointerEvent>(kotlinx.coroutines.channels.Channel.UNLIMITED)
            var previous = points[0]
            var time = 0L
            fun send(position: androidx.compose.ui.geometry.Offset, pressed: Boolean, wasPressed: Boolean) {
                val change = androidx.compose.ui.input.pointer.PointerInputChange(
                    androidx.compose.ui.input.pointer.PointerId(1), time + 16, position, pressed, time, previous, wasPressed,
                )
                time += 16
                previous = position
                events.trySend(androidx.compose.ui.input.pointer.PointerEvent(listOf(change)))
            }
            send(points[0], true, false)
            points.drop(1).forEach { send(it, true, true) }
            send(points.last(), false, true)
            val scope = DragScope(size, events)
            val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { element.block.invoke(scope) }
            job.cancel()
        }
        return true
    }

    private class DragScope(
        override val size: androidx.compose.ui.unit.IntSize,
        private val events: kotlinx.coroutines.channels.Channel<androidx.compose.ui.input.pointer.PointerEvent>,
    ) : androidx.compose.ui.input.pointer.PointerInputScope, androidx.compose.ui.input.pointer.AwaitPointerEventScope {
        override val density: Float get() = 1f
        override val fontScale: Float get() = 1f
        override val viewConfiguration: ViewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis: Long = 400
            override val doubleTapTimeoutMillis: Long = 300
            override val doubleTapMinTimeMillis: Long = 40
            override val touchSlop: Float = 8f
        }
        override var currentEvent = androidx.compose.ui.input.pointer.PointerEvent(emptyList())
        override suspend fun awaitPointerEvent(pass: androidx.compose.ui.input.pointer.PointerEventPass) =
            events.receive().also { currentEvent = it }
        override suspend fun <R> awaitPointerEventScope(block: suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> R): R = block()
    }
}

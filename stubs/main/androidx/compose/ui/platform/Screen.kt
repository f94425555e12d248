// The plain stand-in for a phone's screen: the node tree of a composition printed as indented
// lines (with what each drawing area drew, and each graphics layer that scales or moves its node:
// see Drawing.kt), and the taps, typing and drags a user would do, found by the words on screen.
package androidx.compose.ui.platform

import androidx.compose.ui.elements
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.DescriptionElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ToggleElement
import androidx.compose.ui.unit.IntSize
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

    /** The name of the first icon at or below [entry]: the word of a control that shows no other. */
    private fun iconOf(entry: z_2.NodeEntry): String? =
        (entry.node as? LayoutNode)?.iconName ?: entry.children.firstNotNullOfOrNull { iconOf(it) }

    /** "(Page 2 drawn 1080x1398: ...)": what [n]'s draw block drew on a canvas of [size]; null when it drew nothing. */
    private fun drawing(n: LayoutNode, size: IntSize): String? {
        val drawn = drawBlock(n.onDraw ?: return null, size).ifEmpty { return null }
        return "(" + (n.description?.let { "$it " } ?: "") + "drawn ${size.width}x${size.height}: " + drawn.joinToString("; ") + ")"
    }

    /** What the drawing areas at or below [entry] drew, one line each (those inside a row printed as one line). */
    private fun drawingsBelow(entry: z_2.NodeEntry, size: IntSize, pad: String, out: StringBuilder) {
        val n = entry.node as? LayoutNode
        val own = n?.modifier?.sizeIn(size) ?: size
        n?.let { drawing(it, own) }?.let { out.append(pad).append(it).append('\n') }
        entry.children.forEach { drawingsBelow(it, own, pad, out) }
    }

    /** The size [target] is drawn at (see Drawing.kt). */
    private fun sizeOf(target: z_2.NodeEntry): IntSize {
        fun search(e: z_2.NodeEntry, size: IntSize): IntSize? {
            val own = (e.node as? LayoutNode)?.modifier?.sizeIn(size) ?: size
            return if (e.node === target.node) own else e.children.firstNotNullOfOrNull { search(it, own) }
        }
        return roots().firstNotNullOfOrNull { search(it, ScreenSize) } ?: ScreenSize
    }

    /** The screen as indented lines: texts, [buttons], <fields>, toggles, dialogs, drawings and moved layers. */
    fun dump(): String {
        val out = StringBuilder()
        fun walk(entry: z_2.NodeEntry, depth: Int, parent: IntSize) {
            val n = entry.node as? LayoutNode
            if (n == null) {
                entry.children.forEach { walk(it, depth, parent) }
                return
            }
            val size = n.modifier.sizeIn(parent)
            val pad = "  ".repeat(depth)
            layerLine(n.modifier)?.let { out.append(pad).append(it).append('\n') }
            val drawn = drawing(n, size)
            when {
                isField(n) -> out.append(pad).append("<").append(n.fieldLabel ?: labelOf(entry)).append(": ")
                    .append(n.fieldValue ?: "").append(">").append(if (n.enabled) "" else " (disabled)").append('\n')
                // A toggle, or a tappable row holding one switch or checkbox (it shows the switch's state).
                isToggle(n) || (isClickable(n) && togglesBelow(entry).size == 1) -> {
                    val t = if (isToggle(n)) n else togglesBelow(entry).single()
                    val on = t.checked ?: t.toggle!!.value
                    val enabled = n.enabled && n.click?.enabled != false && n.toggle?.enabled != false
                    out.append(pad).append(if (on) "[x] " else "[ ] ").append(labelOf(entry))
                        .append(if (enabled) "" else " (disabled)").append('\n')
                    drawingsBelow(entry, parent, "$pad  ", out)
                }
                isClickable(n) -> {
                    val enabled = n.enabled && (n.click?.enabled ?: true)
                    out.append(pad).append("[").append(labelOf(entry).ifBlank { n.description ?: iconOf(entry) ?: "?" }).append("]")
                        .append(if (enabled) "" else " (disabled)").append('\n')
                    drawingsBelow(entry, parent, "$pad  ", out)
                }
                isDialog(n) -> {
                    out.append(pad).append(if (n.kind == "sheet") "Sheet:" else "Dialog:").append('\n')
                    entry.children.forEach { walk(it, depth + 1, size) }
                }
                drawn != null -> out.append(pad).append(drawn).append('\n')
                n.text != null -> {
                    if (n.text!!.isNotEmpty()) out.append(pad).append(n.text).append('\n')
                }
                n.description != null && entry.children.isEmpty() ->
                    out.append(pad).append("(").append(n.description).append(")").append('\n')
                else -> entry.children.forEach { walk(it, depth, size) }
            }
        }
        roots().forEach { walk(it, 0, ScreenSize) }
        return out.toString()
    }

    private fun togglesBelow(entry: z_2.NodeEntry): List<LayoutNode> =
        entry.children.flatMap { c -> (c.node as? LayoutNode)?.takeIf(::isToggle)?.let { listOf(it) } ?: togglesBelow(c) }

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
            ?: candidates.lastOrNull { labelOf(it).isBlank() && iconOf(it) == w }
    }

    /** Taps what shows [words]; false when nothing tappable does, or it is disabled (then the tap does nothing). */
    fun tap(words: String): Boolean {
        val entry = find(words) { isClickable(it) || isToggle(it) } ?: return false
        val n = entry.node as LayoutNode
        if (!n.enabled || n.click?.enabled == false || n.toggle?.enabled == false) return false
        when {
            n.onClick != null -> n.onClick!!.invoke()
            n.click != null -> n.click!!.onClick()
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
     * it), from ([x1], [y1]) to ([x2], [y2]) in parts of its size (the size it is drawn at):
     * its pointer-input blocks get a down, ten moves and an up. [second] (x1, y1, x2, y2) moves a
     * second finger at the same time (a pinch). False when nothing there takes drags.
     */
    fun drag(words: String, x1: Float, y1: Float, x2: Float, y2: Float, second: List<Float>? = null): Boolean {
        val entry = find(words) { n -> n.modifier.elements().any { it is androidx.compose.ui.input.pointer.PointerInputElement } }
            ?: return false
        val blocks = (entry.node as LayoutNode).modifier.elements().filterIsInstance<androidx.compose.ui.input.pointer.PointerInputElement>()
        val size = sizeOf(entry)
        val (width, height) = size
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
        fun path(ax: Float, ay: Float, bx: Float, by: Float) = (0..10).map { i -> at(ax + (bx - ax) * i / 10f, ay + (by - ay) * i / 10f) }
        val fingers = listOfNotNull(path(x1, y1, x2, y2), second?.let { path(it[0], it[1], it[2], it[3]) })
        for (element in blocks) {
            val events = kotlinx.coroutines.channels.Channel<androidx.compose.ui.input.pointer.PointerEvent>(kotlinx.coroutines.channels.Channel.UNLIMITED)
            var time = 0L
            // Step i of every finger in one event: down at 0, moves, up after 10.
            fun send(i: Int, pressed: Boolean, wasPressed: Boolean) {
                val changes = fingers.mapIndexed { f, points ->
                    androidx.compose.ui.input.pointer.PointerInputChange(
                        androidx.compose.ui.input.pointer.PointerId(f + 1L), time + 16, points[minOf(i, 10)], pressed, time,
                        points[minOf(maxOf(i - 1, 0), 10)], wasPressed,
                    )
                }
                time += 16
                events.trySend(androidx.compose.ui.input.pointer.PointerEvent(changes))
            }
            send(0, true, false)
            (1..10).forEach { send(it, true, true) }
            send(11, false, true)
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

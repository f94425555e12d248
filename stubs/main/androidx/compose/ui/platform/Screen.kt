// The plain stand-in for a phone's screen: the node tree of a composition printed as indented
// lines, and the taps and typing a user would do, found by the words on screen.
package androidx.compose.ui.platform

import androidx.compose.ui.elements
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.DescriptionElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ToggleElement
import b0.z_2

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
}

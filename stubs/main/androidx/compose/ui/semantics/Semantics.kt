// Stand-in for Compose UI's semantics: Modifier.semantics runs its block once on a configuration
// when the modifier is made, so the screen stand-in can read what it set (a content description,
// a click action).
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.DescriptionElement

class SemanticsPropertyKey<T>(val name: String, val mergePolicy: (T?, T) -> T? = { parent, _ -> parent }) {
    override fun toString() = "AccessibilityKey: $name"
}

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}

/**
 * This class has no equals, unlike Compose's AccessibilityAction, which compares the label and the
 * action.
 */
class AccessibilityAction<T : Function<Boolean>>(val label: String?, val action: T?)

/** The properties a semantics block set (minified spelling: semantics.PointerState). */
open class SemanticsConfiguration : SemanticsPropertyReceiver, Iterable<Map.Entry<SemanticsPropertyKey<*>, Any?>> {
    private val props = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()
    var isMergingDescendants: Boolean = false
    var isClearingSemantics: Boolean = false

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }

    /**
     * A key that was never set gives null here, cast unchecked to T, whereas Compose's get throws
     * an IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: SemanticsPropertyKey<T>): T = props[key] as T
    fun <T> getOrNull(key: SemanticsPropertyKey<T>): T? = @Suppress("UNCHECKED_CAST") (props[key] as T?)
    operator fun contains(key: SemanticsPropertyKey<*>) = key in props
    override fun iterator() = props.entries.iterator()
}

@JvmInline
value class Role(val value: Int) {
    override fun toString() = when (value) { 0 -> "Button"; 1 -> "Checkbox"; 2 -> "Switch"; 3 -> "RadioButton"; 4 -> "Tab"; 5 -> "Image"; 6 -> "DropdownList"; else -> "Unknown" }
    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val RadioButton = Role(3)
        val Tab = Role(4)
        val Image = Role(5)
        val DropdownList = Role(6)
    }
}

@JvmInline
value class LiveRegionMode(val value: Int) {
    companion object {
        val Polite = LiveRegionMode(0)
        val Assertive = LiveRegionMode(1)
    }
}

object SemanticsProperties {
    /**
     * This key keeps the parent's list when merging, whereas Compose's ContentDescription joins
     * the parent's and the child's descriptions into one list.
     */
    val ContentDescription = SemanticsPropertyKey<List<String>>("ContentDescription")
    val StateDescription = SemanticsPropertyKey<String>("StateDescription")
    val Role = SemanticsPropertyKey<Role>("Role")
    val Heading = SemanticsPropertyKey<Unit>("Heading")
    val Disabled = SemanticsPropertyKey<Unit>("Disabled")
    val Selected = SemanticsPropertyKey<Boolean>("Selected")
    val TestTag = SemanticsPropertyKey<String>("TestTag")
    val SelectableGroup = SemanticsPropertyKey<Unit>("SelectableGroup")
    val InvisibleToUser = SemanticsPropertyKey<Unit>("InvisibleToUser")
    val LiveRegion = SemanticsPropertyKey<LiveRegionMode>("LiveRegion")
    val IsTraversalGroup = SemanticsPropertyKey<Boolean>("IsTraversalGroup")
    val Text = SemanticsPropertyKey<List<androidx.compose.ui.text.AnnotatedString>>("Text")

    /** The minified keys the decompiled code sets to Unit: r = Heading, q = SelectableGroup. */
    @JvmField val r = Heading
    @JvmField val q = SelectableGroup
}

object SemanticsActions {
    val OnClick = SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>("OnClick")
    val OnLongClick = SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>("OnLongClick")
    val Dismiss = SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>("Dismiss")
    val Expand = SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>("Expand")
    val Collapse = SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>("Collapse")
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.ContentDescription, listOf(value)) }
var SemanticsPropertyReceiver.stateDescription: String
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.StateDescription, value) }
var SemanticsPropertyReceiver.role: Role
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.Role, value) }
var SemanticsPropertyReceiver.selected: Boolean
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.Selected, value) }
var SemanticsPropertyReceiver.testTag: String
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.TestTag, value) }
var SemanticsPropertyReceiver.liveRegion: LiveRegionMode
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.LiveRegion, value) }
var SemanticsPropertyReceiver.isTraversalGroup: Boolean
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) { set(SemanticsProperties.IsTraversalGroup, value) }

fun SemanticsPropertyReceiver.heading() = set(SemanticsProperties.Heading, Unit)
fun SemanticsPropertyReceiver.disabled() = set(SemanticsProperties.Disabled, Unit)
fun SemanticsPropertyReceiver.selectableGroup() = set(SemanticsProperties.SelectableGroup, Unit)
fun SemanticsPropertyReceiver.invisibleToUser() = set(SemanticsProperties.InvisibleToUser, Unit)
fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) =
    set(SemanticsActions.OnClick, AccessibilityAction(label, action))
fun SemanticsPropertyReceiver.onLongClick(label: String? = null, action: (() -> Boolean)?) =
    set(SemanticsActions.OnLongClick, AccessibilityAction(label, action))
fun SemanticsPropertyReceiver.dismiss(label: String? = null, action: (() -> Boolean)?) =
    set(SemanticsActions.Dismiss, AccessibilityAction(label, action))

/** A semantics block, run once on a configuration when the modifier is made. */
class SemanticsElement(val mergeDescendants: Boolean, val clear: Boolean, val properties: SemanticsPropertyReceiver.() -> Unit) : Modifier.Element {
    val configuration = SemanticsConfiguration().apply {
        isMergingDescendants = mergeDescendants
        isClearingSemantics = clear
        properties()
    }
}

/**
 * This also appends a DescriptionElement with the first content description and, for an onClick
 * with a non-null action, a ClickElement with its label, which Screen reads. Compose's semantics
 * modifiers add only the semantics element.
 */
private fun Modifier.withSemantics(element: SemanticsElement): Modifier {
    var result = this then element
    element.configuration.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()?.let {
        result = result then DescriptionElement(it)
    }
    element.configuration.getOrNull(SemanticsActions.OnClick)?.let { action ->
        action.action?.let { run -> result = result then ClickElement({ run() }, label = action.label) }
    }
    return result
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    withSemantics(SemanticsElement(mergeDescendants, false, properties))

/**
 * This only sets isClearingSemantics, whereas Compose also drops the semantics of the nodes below.
 */
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    withSemantics(SemanticsElement(false, true, properties))

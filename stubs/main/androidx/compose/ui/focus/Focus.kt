// Stand-in for Compose UI's focus API: requesters, the focus manager, directions and the focus
// modifiers. There is no focus system here: requesters record requests, modifiers record their
// callbacks.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

@JvmInline
value class FocusDirection(val value: Int) {
    override fun toString() = when (value) { 1 -> "Next"; 2 -> "Previous"; 3 -> "Left"; 4 -> "Right"; 5 -> "Up"; 6 -> "Down"; 7 -> "Enter"; 8 -> "Exit"; else -> "Invalid" }
    companion object {
        val Next = FocusDirection(1)
        val Previous = FocusDirection(2)
        val Left = FocusDirection(3)
        val Right = FocusDirection(4)
        val Up = FocusDirection(5)
        val Down = FocusDirection(6)
        val Enter = FocusDirection(7)
        val Exit = FocusDirection(8)
    }
}

interface FocusManager : p0.e_2 {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(focusDirection: FocusDirection): Boolean
}

/** Records focus requests (there is nothing to focus). */
class FocusRequester {
    var requests = 0
        private set
    /**
     * Only counts calls and focuses nothing; freeFocus and captureFocus still report success,
     * unlike Compose, where they return false when this requester's node is not captured or not
     * focused.
     */
    fun requestFocus() { requests++ }
    fun freeFocus(): Boolean = true
    fun captureFocus(): Boolean = true
    fun saveFocusedChild(): Boolean = false
    fun restoreFocusedChild(): Boolean = false

    companion object {
        val Default = FocusRequester()
        val Cancel = FocusRequester()
    }
}

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean
}

enum class FocusStateImpl : FocusState {
    Active, ActiveParent, Captured, Inactive;
    override val isFocused get() = this == Active || this == Captured
    override val hasFocus get() = this != Inactive
    override val isCaptured get() = this == Captured
}

interface FocusProperties {
    var canFocus: Boolean
    var next: FocusRequester
    var previous: FocusRequester
    var up: FocusRequester
    var down: FocusRequester
    var left: FocusRequester
    var right: FocusRequester
    var start: FocusRequester
    var end: FocusRequester
}

class FocusRequesterElement(val focusRequester: FocusRequester) : Modifier.Element
class FocusChangedElement(val onFocusChanged: (FocusState) -> Unit) : Modifier.Element
class FocusEventElement(val onFocusEvent: (FocusState) -> Unit) : Modifier.Element
class FocusTargetElement : Modifier.Element
class FocusPropertiesElement(val scope: FocusProperties.() -> Unit) : Modifier.Element

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this then FocusRequesterElement(focusRequester)
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = this then FocusChangedElement(onFocusChanged)
fun Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): Modifier = this then FocusEventElement(onFocusEvent)
fun Modifier.focusTarget(): Modifier = this then FocusTargetElement()
fun Modifier.focusProperties(scope: FocusProperties.() -> Unit): Modifier = this then FocusPropertiesElement(scope)
/**
 * Adds no element, unlike Compose's focusGroup, which adds a focus-group node to the chain.
 */
fun Modifier.focusGroup(): Modifier = this

/**
 * The focus modifiers under their minified holder (a_2): k = focusRequester, v = onFocusChanged,
 * D = the default requester a focus target's custom exit/enter answers with.
 */
object a_2 {
    @JvmStatic
    fun k(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)

    @JvmStatic
    fun D(target: focus.FocusTarget): FocusRequester = FocusRequester.Default
}

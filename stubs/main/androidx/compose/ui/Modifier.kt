// Stand-in for Compose UI's Modifier (Android's Compose is not served as jars): an ordered chain of
// elements. Nothing is laid out or drawn, so most elements only carry what they were given; the
// screen stand-in reads the elements that tell what a node does (clicks, toggles, descriptions).
package androidx.compose.ui

interface Modifier : m0.m_2, app.planner.modifier.ModifierDefaults, ui.Modifier, modifier.Modifier, modifiers.Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else CombinedModifier(this, other)

    interface Element : Modifier, modifiers.ModifierElement {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    abstract class Node

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(internal val outer: Modifier, internal val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()
}

/** An element that only records what it was given (sizes, paddings, colours, ...). */
data class InertElement(val name: String, val values: List<Any?> = emptyList()) : Modifier.Element

/** Adds an inert element: the many layout and drawing modifiers that change nothing here. */
fun Modifier.inert(name: String, vararg values: Any?): Modifier = this then InertElement(name, values.toList())

/** Every element of the chain, outermost first. */
fun Modifier.elements(): List<Modifier.Element> = foldIn(mutableListOf()) { acc, e -> acc.add(e); acc }

/** Modifier.composed: the factory runs when the node is set up, in the composition. */
class ComposedModifier(val factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier) : Modifier.Element

fun Modifier.composed(
    inspectorInfo: Any? = null,
    factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier,
): Modifier = this then ComposedModifier(factory)

/** Modifier.zIndex: recorded only (nothing is drawn). */
fun Modifier.zIndex(zIndex: Float): Modifier = inert("zIndex", zIndex)

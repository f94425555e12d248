// Stand-in for the R8 outline class i.j_2: synthetic statics that replay an instruction sequence
// the app's compiled Compose code repeats. x/u/v = apply the materialized modifier through its
// updater, then start the content group (and a second group for v); y = end four groups (the
// content group, the node, the layout group, the row/column/box group); w = run the inner text
// field, then end three groups; e = the weight(1f) element, then start a group; h/g = start the
// Row group, make the row measure policy (g with Arrangement.spacedBy), start the layout group;
// s = Arrangement.spacedBy, then start a group; r = a vertical Spacer, then fillMaxWidth; n = a
// horizontal Spacer, then stringResource; p = remember the lambda that writes a new value into a
// state; f = a path builder that starts with moveTo; m = append + toString; c = one hashCode
// step.
package i

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ResourceStrings
import androidx.compose.ui.unit.Dp

private fun Any?.mod(): Modifier = (this as? Modifier) ?: Modifier

@Suppress("UNCHECKED_CAST")
private fun materialize(materializer: Any, updater: Any?, composer: Any?, changed: Int) {
    (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(updater, composer, changed)
}

object j_2 {
    @JvmStatic
    fun x(composer: Any?, materializer: Any, composer2: Any?, changed: Int, key: Int) {
        materialize(materializer, b0.s2_2(composer), composer, changed)
        (composer as Composer).startReplaceableGroup(key)
    }

    @JvmStatic
    fun u(changed: Int, materializer: Any, updater: Any?, composer: Any?, key: Int) {
        materialize(materializer, updater, composer, changed)
        (composer as Composer).startReplaceableGroup(key)
    }

    /** u, for Kotlin callers that pass the real SkippableUpdater. */
    @JvmStatic
    fun u(changed: Int, materializer: Any, updater: SkippableUpdater<Any?>, composer: Any?, key: Int) =
        u(changed, materializer, updater as Any?, composer, key)

    @JvmStatic
    fun v(changed: Int, materializer: Any, updater: SkippableUpdater<Any?>, composer: Any?, key: Int, key2: Int) =
        v(changed, materializer, updater as Any?, composer, key, key2)

    @JvmStatic
    fun v(changed: Int, materializer: Any, updater: Any?, composer: Any?, key: Int, key2: Int) {
        materialize(materializer, updater, composer, changed)
        (composer as Composer).startReplaceableGroup(key)
        composer.startReplaceableGroup(key2)
    }

    /** Ends four groups; each flag says whether that group is a node. */
    @JvmStatic
    fun y(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        val c = composer as b0.z_2
        c.u(first)
        c.u(second)
        c.u(third)
        c.u(fourth)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(changed: Int, innerTextField: Any, composer: Any?, first: Boolean, second: Boolean, third: Boolean) {
        (innerTextField as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        val c = composer as b0.z_2
        c.u(first)
        c.u(second)
        c.u(third)
    }

    @JvmStatic
    fun e(fill: Boolean, composer: Any?, key: Int): LayoutWeightElement {
        val element = LayoutWeightElement(1.0f, fill)
        (composer as Composer).startReplaceableGroup(key)
        return element
    }

    @JvmStatic
    fun h(composer: Any?, key: Int, arrangement: Any?, alignment: Any?, composer2: Any?, key2: Int): d1.i0_2 {
        (composer as Composer).startReplaceableGroup(key)
        val policy = n.j1_2.a(arrangement, alignment, composer) as d1.i0_2
        composer.startReplaceableGroup(key2)
        return policy
    }

    @JvmStatic
    fun g(spacing: Float, composer: Any?, key: Int, alignment: Any?, composer2: Any?, key2: Int): d1.i0_2 =
        h(composer, key, Arrangement.spacedBy(Dp(spacing)), alignment, composer2, key2)

    @JvmStatic
    fun g(spacing: Int, composer: Any?, key: Int, alignment: Any?, composer2: Any?, key2: Int): d1.i0_2 =
        g(spacing.toFloat(), composer, key, alignment, composer2, key2)

    @JvmStatic
    fun s(spacing: Float, composer: Any?, key: Int): Arrangement.HorizontalOrVertical {
        val arrangement = Arrangement.spacedBy(Dp(spacing))
        (composer as Composer).startReplaceableGroup(key)
        return arrangement
    }

    @JvmStatic
    fun r(modifier: Any?, gap: Float, composer: Any?, changed: Int, modifier2: Any?, fraction: Float): Modifier {
        (composer as Composer).runComposable { Spacer(modifier.mod().height(Dp(gap))) }
        return modifier2.mod().fillMaxWidth(fraction)
    }

    @JvmStatic
    fun n(modifier: Any?, width: Int, composer: Any?, changed: Int, id: Int, composer2: Any?): String {
        (composer as Composer).runComposable { Spacer(modifier.mod().width(Dp(width.toFloat()))) }
        return ResourceStrings.string(id, composer)
    }

    /** Makes the lambda that writes a new value into the state, and remembers it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(state: Any, tag: Int, composer: Any?): Any {
        val target = state as MutableState<Any?>
        val lambda: (Any?) -> Unit = { target.value = it }
        (composer as Composer).updateRememberedValue(lambda)
        return lambda
    }

    @JvmStatic
    fun f(capacity: Int, x: Float, y: Float): app.planner.content.v1_2 =
        app.planner.content.v1_2(capacity).also { it.i(x, y) }

    @JvmStatic
    fun m(builder: StringBuilder, a: Any?, b: Any?): String = builder.append(a).append(b).toString()

    @JvmStatic
    fun c(x: Any?, acc: Int, multiplier: Int): Int = (acc + (x?.hashCode() ?: 0)) * multiplier
}

// Stand-in for Compose foundation / navigation-compose code under minified names (package l):
// i1_2 = ScrollScope's scrollBy (a), and a0_2 = library lambdas that R8 merged into one class,
// the tag choosing the body: 3 = a lazy layout's measure block (runs the measure policy in a
// LazyLayoutMeasureScope), 12 = a dialog destination's content for its entry, 13 = a composable
// destination's content in its AnimatedContentScope.
package l

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

interface i1_2 {
    /** scrollBy(delta): the part of delta consumed. */
    fun a(delta: Float): Float
}

class a0_2(val tag: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (tag) {
        3 -> (second as Function2<Any?, Any?, Any?>).invoke(p.MeasureScope(first as p.o_2, p1 as SubcomposeMeasureScope), p2)
        12 -> {
            val destination = first as DialogNavigator.Destination
            (p1 as Composer).runComposable { destination.content(second as NavBackStackEntry) }
        }
        13 -> {
            val entry = first as NavBackStackEntry
            val destination = entry.destination as ComposeNavigator.Destination
            (p1 as Composer).runComposable { destination.content(second as AnimatedContentScope, entry) }
        }
        else -> throw IllegalArgumentException("no lambda body $tag")
    }
}

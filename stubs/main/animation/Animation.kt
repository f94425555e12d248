// Stand-in for Compose animation types under invented names (package animation): ColorTable is a
// cubic-bezier easing given its first three control values (the fourth is 1), ColorTables holds the
// default easing (FastOutSlowIn), SpringConfig is the spring spec type.
package animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec

class ColorTable(a: Float, b: Float, c: Float) : Easing by CubicBezierEasing(a, b, c, 1f)

object ColorTables {
    @JvmField val defaultTable: ColorTable = ColorTable(0.4f, 0.0f, 0.2f)
}

/** A spring: how bouncy (damping ratio), how stiff, and the threshold under which it rests. */
open class SpringConfig<T>(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: T?) : FiniteAnimationSpec<T>

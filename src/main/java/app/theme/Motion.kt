package app.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/** The app's motion tokens. */
object Motion {
    /** The easing of reveals: a quick start that settles gently (Material's emphasized-decelerate curve). */
    val easing: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
}

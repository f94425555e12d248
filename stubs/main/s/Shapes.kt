// Stand-in for Compose foundation's RoundedCornerShapeKt under its minified name s.f_2:
// b(dp) = RoundedCornerShape(size), a = CircleShape.
package s

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(): RoundedCornerShape = CircleShape
    @JvmStatic fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    fun b(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
    /** The size in dp as a whole number, as decompiled Kotlin writes the float literal. */
    @JvmStatic fun b(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}

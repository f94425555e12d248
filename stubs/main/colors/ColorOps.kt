// Stand-in for Compose UI's Color value-class helpers under an invented name (colors.ColorOps):
// equality and toString of packed colours.
package colors

import androidx.compose.ui.graphics.Color

object ColorOps {
    @JvmStatic fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()
}

// Stand-in for the Compose Color value class's members as compiled code calls them on the packed
// long (minified holder `graphics.ColorOps`): equals-impl0, the stability flags, toString-impl.
package graphics

import androidx.compose.ui.graphics.Color

object ColorOps {
    /** The stability flags Compose records for Color (stable). */
    @JvmField val stableFlags: Int = 0

    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic fun asString(value: Long): String = Color(value.toULong()).toString()
}

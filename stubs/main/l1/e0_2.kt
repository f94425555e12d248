// Stand-in for Compose UI's TextStyle under its minified name (l1.e0_2): the base of the one
// TextStyle class, with the decompiled copy$default.
package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

abstract class e0_2 {
    companion object {
        /**
         * copy$default(style, color, fontStyle, textDirection, mask): mask bit 0 clear = the colour
         * was given, bit 3 clear = the font style, bit 16 clear = the text direction.
         */
        @JvmStatic
        fun b(style: e0_2, color: Long, fontStyle: q1.z_2?, textDirection: w1.n_2?, mask: Int): TextStyle {
            val s = style as TextStyle
            return s.copy(
                color = if (mask and 1 != 0) s.color else Color(color.toULong()),
                fontStyle = if (mask and 8 != 0) s.fontStyle else fontStyle,
                textDirection = if (mask and 0x10000 != 0) s.textDirection else textDirection,
            )
        }
    }
}

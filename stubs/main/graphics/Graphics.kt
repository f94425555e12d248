// Stand-in for Compose UI's graphics under invented names (package graphics): SolidColor, Colors
// (black), ColorValue (a boxed colour), ColorProducer (a colour read from a state).
package graphics

import androidx.compose.ui.graphics.Color

class SolidColor(color: Color) : androidx.compose.ui.graphics.SolidColor(color)

object Colors {
    @JvmField val black: Long = Color.Black.value.toLong()
}

class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val Transparent: Long = 0L
    }
}

class ColorProducer(private val state: Any?) : androidx.compose.ui.graphics.ColorProducer {
    override fun invoke(): Color = when (val v = (state as? androidx.compose.runtime.State<*>)?.value ?: state) {
        is Color -> v
        is ColorValue -> Color(v.value.toULong())
        is r0.q_2 -> Color(v.a.toULong())
        is Long -> Color(v.toULong())
        else -> Color.Unspecified
    }
}

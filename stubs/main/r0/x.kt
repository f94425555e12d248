// Stand-in for Compose UI's LinearGradient under its minified name (r0.x): colours, stops, start
// and end (packed Offsets), tile mode.
package r0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode

class x(colors: List<*>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) :
    LinearGradient(colors.map { toColor(it) }, stops, Offset(start), Offset(end), TileMode(tileMode))

private fun toColor(c: Any?): Color = when (c) {
    is Color -> c
    is q_2 -> Color(c.a.toULong())
    is Long -> Color(c.toULong())
    else -> Color.Unspecified
}

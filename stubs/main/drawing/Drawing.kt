// Stand-in for Compose UI's draw scopes under invented names (package drawing): DrawParameters and
// ContentDrawArea and CanvasScope (DrawScope, ContentDrawScope implement them; CanvasScope's fillRect
// is drawRect(brush, ...) with its default mask), DrawDefaults (the default blend
// mode), DrawCallbackNode (a drawBehind node's callback).
package drawing

interface DrawParameters
interface ContentDrawArea

object DrawDefaults {
    @JvmField val blendMode: Int = 3
}

class DrawCallbackNode(@JvmField var callback: (Any?) -> Unit)

interface CanvasScope {
    /** The drawing area's size, packed. */
    fun size(): Long

    companion object {
        /** drawRect(brush, topLeft, size, alpha, style): bit i of [mask] set = argument i+2 not given. */
        @JvmStatic
        fun fillRect(scope: CanvasScope, brush: Any, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
            val draw = scope as androidx.compose.ui.graphics.drawscope.DrawScope
            draw.drawRect(
                brush as androidx.compose.ui.graphics.Brush,
                if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else androidx.compose.ui.geometry.Offset(topLeft),
                if (mask and 4 != 0) draw.size else androidx.compose.ui.geometry.Size(size),
                if (mask and 8 != 0) 1f else alpha,
                if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style as androidx.compose.ui.graphics.drawscope.DrawStyle,
            )
        }
    }
}

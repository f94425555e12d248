// Stand-in for Compose UI's painters: what an Image or Icon is given. Nothing is drawn; a painter
// keeps what it paints.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

abstract class Painter {
    abstract val intrinsicSize: Size
}

class BitmapPainter(val image: ImageBitmap) : Painter() {
    override val intrinsicSize: Size get() = Size(image.width.toFloat(), image.height.toFloat())
}

class ColorPainter(val color: Color) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified
}

/** A drawable resource's painter: its resource id and name. */
class ResourcePainter(val resId: Int, val name: String) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified
    override fun toString() = "ResourcePainter($name)"
}

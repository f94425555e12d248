// Stand-in for Compose UI's ColorKt and graphicsLayer under their minified holder
// (androidx.compose.ui.graphics.a_2): c = Color(long argb), b = Color(int argb), a = Color(floats,
// space), m = luminance, s = toArgb, i = compositeOver, j = graphicsLayer(block). Values are packed
// colours (longs), as the decompiled Java holds them.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorspace.ColorSpace

object a_2 {
    @JvmStatic fun c(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun a(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()
    @JvmStatic fun m(color: Long): Float = Color(color.toULong()).luminance()
    @JvmStatic fun s(color: Long): Int = Color(color.toULong()).toArgb()
    @JvmStatic fun i(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}

// Stand-in for Compose UI's draw modifiers: clip, alpha, rotate, scale, shadow, drawBehind,
// drawWithContent, drawWithCache, paint. Nothing is drawn here: each records what it was given.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.inert
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

data class ClipElement(val shape: Shape) : Modifier.Element
class DrawBehindElement(val onDraw: DrawScope.() -> Unit) : Modifier.Element
class DrawWithContentElement(val onDraw: ContentDrawScope.() -> Unit) : Modifier.Element
class DrawWithCacheElement(val onBuildDrawCache: CacheDrawScope.() -> DrawResult) : Modifier.Element
data class PainterElement(val painter: Painter, val contentScale: ContentScale) : Modifier.Element

fun Modifier.clip(shape: Shape): Modifier = this then ClipElement(shape)
fun Modifier.clipToBounds(): Modifier = clip(RectangleShape)
fun Modifier.alpha(alpha: Float): Modifier = inert("alpha", alpha)
fun Modifier.rotate(degrees: Float): Modifier = inert("rotate", degrees)
fun Modifier.scale(scale: Float): Modifier = inert("scale", scale, scale)
fun Modifier.scale(scaleX: Float, scaleY: Float): Modifier = inert("scale", scaleX, scaleY)
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > Dp(0f),
    ambientColor: Color = Color(0xFF000000),
    spotColor: Color = Color(0xFF000000),
): Modifier = inert("shadow", elevation, shape, clip)
fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = this then DrawBehindElement(onDraw)
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this then DrawWithContentElement(onDraw)
fun Modifier.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult): Modifier = this then DrawWithCacheElement(onBuildDrawCache)
/**
 * Keeps only painter and contentScale and drops sizeToIntrinsics, alignment, alpha and
 * colorFilter, unlike Compose's paint, which sizes and draws with all of them.
 */
fun Modifier.paint(
    painter: Painter,
    sizeToIntrinsics: Boolean = true,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Inside,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
): Modifier = this then PainterElement(painter, contentScale)

class DrawResult internal constructor(internal val block: ContentDrawScope.() -> Unit)

interface CacheDrawScope : androidx.compose.ui.unit.Density {
    val size: androidx.compose.ui.geometry.Size
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection
    fun onDrawBehind(block: DrawScope.() -> Unit): DrawResult = DrawResult { block() }
    fun onDrawWithContent(block: ContentDrawScope.() -> Unit): DrawResult = DrawResult(block)
}

/**
 * The draw modifiers under their minified holder: a = alpha, b = clip, d = drawBehind,
 * f = drawWithContent, h = scale(x, y), j = shadow$default(elevation, shape, mask).
 */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
    @JvmStatic fun b(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)

    @JvmStatic fun h(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)
    @JvmStatic fun h(modifier: ui.Modifier, scaleX: Float, scaleY: Float): Modifier = (modifier as Modifier).scale(scaleX, scaleY)

    /**
     * mask is ignored: shape is passed even where mask marks it as defaulted, whereas a compiled
     * shadow$default would then use RectangleShape; clip and the colours always take their
     * defaults here.
     */
    @JvmStatic
    fun j(modifier: Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape, mask: Int): Modifier =
        modifier.shadow(Dp(elevation), shape)

    /** The same with the minified Modifier and Shape spellings. */
    @JvmStatic
    fun j(modifier: m0.m_2?, elevation: Float, shape: r0.h0_2?, mask: Int): Modifier =
        ((modifier as? Modifier) ?: Modifier).shadow(Dp(elevation), shape as androidx.compose.ui.graphics.Shape)
}

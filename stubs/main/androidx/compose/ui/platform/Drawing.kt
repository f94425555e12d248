// The stand-in's drawing, for the printed screen (nothing is rasterized or shown): a Canvas node's
// draw block runs on an android.graphics.Canvas of the node's size, through a DrawScope that gives
// it that size and canvas (what the app's draw blocks use). [Drawn] keeps, for each canvas and
// bitmap, one short entry a thing drawn on it ("rect 108,280-648,419 #5AFFEB3B"): the phone's
// canvas (stubs/start/app/start/DrawnCanvasShadow) fills it, so a bitmap the app drew on shows
// what is in it. Nothing is laid out either: a node's size is the phone's screen (1080 x 2400 px)
// or its parent's, set by its own width, height, size (dp taken as px), fill fraction and aspect
// ratio (the reader's page: the screen's width, its height from the page's ratio).
package androidx.compose.ui.platform

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.InertElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.elements
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerElement
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap
import kotlin.math.roundToInt

object Drawn {
    private val records = WeakHashMap<Any, MutableList<String>>()

    fun note(on: Any, what: String) {
        synchronized(records) { records.getOrPut(on) { mutableListOf() }.add(what) }
    }

    fun of(on: Any): List<String> = synchronized(records) { records[on]?.toList().orEmpty() }
}

/** The phone's screen, in px. */
val ScreenSize = IntSize(1080, 2400)

/** The size of a node with this modifier inside a parent of [parent] size. */
fun Modifier.sizeIn(parent: IntSize): IntSize {
    var w = parent.width.toFloat()
    var h = parent.height.toFloat()
    fun dp(v: Any?, or: Float) = (v as? Dp)?.value?.takeIf { !it.isNaN() } ?: or
    for (e in elements()) {
        if (e is FillElement) {
            if (e.direction != "height") w = parent.width * e.fraction
            if (e.direction != "width") h = parent.height * e.fraction
        }
        if (e !is InertElement) continue
        when (e.name) {
            "width" -> w = dp(e.values[0], w)
            "height" -> h = dp(e.values[0], h)
            "size" -> { w = dp(e.values[0], w); h = dp(e.values[1], h) }
            "aspectRatio" -> (e.values[0] as Float).takeIf { it > 0f }?.let { h = w / it }
        }
    }
    return IntSize(w.roundToInt(), h.roundToInt())
}

private class CanvasDrawScope(override val size: Size, canvas: android.graphics.Canvas) : DrawScope {
    override val drawContext = object : DrawContext {
        override val size = this@CanvasDrawScope.size
        override val canvas = object : androidx.compose.ui.graphics.Canvas { override val nativeCanvas = canvas }
    }
    override val layoutDirection = LayoutDirection.Ltr
    override val density = 1f
    override val fontScale = 1f
}

/** Runs [onDraw] on a new canvas of [size]: what it drew, one entry a thing. */
@Suppress("UNCHECKED_CAST")
fun drawBlock(onDraw: Any, size: IntSize): List<String> {
    val canvas = android.graphics.Canvas()
    (onDraw as (DrawScope) -> Unit)(CanvasDrawScope(Size(size.width.toFloat(), size.height.toFloat()), canvas))
    return Drawn.of(canvas)
}

/** "(layer: scale S, offset X,Y)" when a graphics layer of [modifier] scales or moves its node, else null. */
fun layerLine(modifier: Modifier): String? {
    val layer = modifier.elements().filterIsInstance<GraphicsLayerElement>().map { it.layer() }
        .firstOrNull { it.scaleX != 1f || it.scaleY != 1f || it.translationX != 0f || it.translationY != 0f } ?: return null
    fun f(v: Float) = "%.2f".format(java.util.Locale.ROOT, v).trimEnd('0').trimEnd('.')
    val scale = if (layer.scaleX == layer.scaleY) f(layer.scaleX) else f(layer.scaleX) + "," + f(layer.scaleY)
    return "(layer: scale $scale, offset ${layer.translationX.roundToInt()},${layer.translationY.roundToInt()})"
}

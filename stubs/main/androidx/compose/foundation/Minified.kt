// Stand-in for Compose foundation's statics under the minified holder a_2, for decompiled callers:
// background, border, scrolling, clickable and combinedClickable, hoverable, Image and Canvas.
// Colours come packed in longs (Color's value), sizes as floats (Dp); "mask" arguments mark
// parameters not passed.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

object a_2 {
    private fun m0.m_2?.mod(): Modifier = (this as? Modifier) ?: Modifier
    private fun color(v: Long) = Color(v.toULong())

    @JvmStatic fun f(modifier: m0.m_2?, color: Long): Modifier = modifier.mod().background(color(color))
    @JvmStatic fun e(modifier: m0.m_2?, color: Long, shape: Any?): Modifier = modifier.mod().background(color(color), shape as Shape? ?: RectangleShape)
    @JvmStatic fun d(modifier: m0.m_2?, brush: Brush): Modifier = modifier.mod().background(brush)
    @JvmStatic fun g(modifier: m0.m_2?, width: Float, color: Long, shape: Shape?): Modifier =
        modifier.mod().border(Dp(width), color(color), shape ?: RectangleShape)

    /** rememberScrollState(0). */
    @JvmStatic fun o(composer: Any): ScrollState = (composer as Composer).callComposable { rememberScrollState(0) }
    @JvmStatic fun q(modifier: m0.m_2?, state: ScrollState): Modifier = modifier.mod().verticalScroll(state)
    @JvmStatic fun m(modifier: m0.m_2?, state: ScrollState): Modifier = modifier.mod().horizontalScroll(state)

    /** clickable(enabled, onClick) with defaults: bit 0 = enabled not passed. */
    @JvmStatic fun k(modifier: m0.m_2?, enabled: Boolean, onClick: Function0<*>, mask: Int): Modifier =
        modifier.mod().clickable(enabled = mask and 1 != 0 || enabled) { onClick() }

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    @JvmStatic fun i(modifier: m0.m_2?, source: Any?, indication: Any?, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>): Modifier =
        modifier.mod().clickable(source as? MutableInteractionSource, indication as? Indication, enabled, label) { onClick() }

    /** clickable(interactionSource, indication, enabled, onClickLabel, onClick) with defaults: bit 2 = enabled not passed. */
    @JvmStatic fun j(modifier: m0.m_2?, source: Any?, indication: Any?, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.mod().clickable(source as? MutableInteractionSource, indication as? Indication, mask and 4 != 0 || enabled, label) { onClick() }

    /** combinedClickable(interactionSource, indication, enabled, onClickLabel, role, onLongClickLabel, onClick, onDoubleClick, onLongClick). */
    @JvmStatic fun l(
        modifier: m0.m_2?, source: Any?, indication: Any?, enabled: Boolean, label: String?, role: Any?, longClickLabel: String?,
        onClick: Function0<*>, onDoubleClick: Function0<*>?, onLongClick: Function0<*>?,
    ): Modifier = modifier.mod().combinedClickable(
        source as? MutableInteractionSource, indication as? Indication, enabled, label, null, longClickLabel,
        onLongClick?.let { { it() } }, onDoubleClick?.let { { it() } },
    ) { onClick() }

    /** hoverable(interactionSource, enabled). */
    @JvmStatic fun n(source: Any?, modifier: m0.m_2?, enabled: Boolean): Modifier =
        modifier.mod().hoverable(source as? MutableInteractionSource ?: MutableInteractionSource(), enabled)

    /** Image(bitmap, painter or vector, contentDescription, modifier, contentScale) with defaults. */
    @JvmStatic fun c(image: Any, contentDescription: String?, modifier: m0.m_2?, contentScale: Any?, composer: Any, changed: Int, mask: Int) {
        val m = if (mask and 4 != 0) Modifier else modifier.mod()
        val scale = contentScale as? ContentScale ?: ContentScale.Fit
        (composer as Composer).runComposable {
            when (image) {
                is ImageVector -> Image(image, contentDescription, m, Alignment.Center, scale)
                is Painter -> Image(image, contentDescription, m, Alignment.Center, scale)
                else -> Image(image as ImageBitmap, contentDescription, m, Alignment.Center, scale)
            }
        }
    }

    /** Canvas(modifier, onDraw). */
    @JvmStatic fun a(modifier: m0.m_2?, onDraw: Any, composer: Any, changed: Int) {
        (composer as Composer).runComposable { Canvas(modifier.mod(), onDraw) }
    }
}

/** Stand-in for the foundation holder b_2: a = Modifier.focusable(enabled, interactionSource). */
object b_2 {
    @JvmStatic fun a(interactionSource: Any?, modifier: m0.m_2?, enabled: Boolean): Modifier =
        ((modifier as? Modifier) ?: Modifier).focusable(enabled, interactionSource as? MutableInteractionSource)
}

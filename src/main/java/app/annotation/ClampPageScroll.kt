package app.annotation

import androidx.compose.runtime.State
import app.navigation.AnnotationMapper

/**
 * Scrolls to the item before [firstItem], shifted back by [firstOffset] and clamped to the valid index range.
 */
suspend fun clampPageScroll(startWindow: IntRange?, scroller: o.c0_2, firstItem: Int, firstOffset: Int, layoutState: State<Any?>) {
    val maxIdx = (startWindow?.let { (it.last - it.first) } ?: (AnnotationMapper.rendererFor(layoutState).pageCount - 1)).coerceAtLeast(0)
    // For example, firstItem 5 with firstOffset 1 gives 3. Results below 0 or above maxIdx are
    // clamped to that bound.
    val clamped = (firstItem - 1 - firstOffset).coerceIn(0, maxIdx)
    scroller.g(clamped)
}

package app.annotation

import androidx.compose.runtime.State
import app.navigation.AnnotationMapper

/**
 * Once [settings] holds a value, scrolls ahead to [startPage], clamped to the last reachable index.
 */
suspend fun skipToStartPage(startPage: Int?, startEpoch: Int, startWindow: IntRange?, scroller: o.c0_2, layoutState: State<Any?>, settings: State<PdfPageRenderer?>) {
    if (startPage == null) return
    // For example, startPage 5 with startEpoch 2 skips 2 pages. A result of zero or less means no
    // scroll.
    val pagesToSkip = startPage - (startEpoch + 1)
    // This is the last reachable index. An empty document gives 0 rather than -1.
    val pageCount = (startWindow?.let { (it.last - it.first) } ?: (AnnotationMapper.rendererFor(layoutState).pageCount - 1)).coerceAtLeast(0)
    if (settings.value != null && pagesToSkip > 0) {
        val target = pagesToSkip.coerceAtMost(pageCount)
        scroller.k(target)
    }
}

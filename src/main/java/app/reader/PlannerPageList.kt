/*
 * Fills the lazy list with one item per page by handing a single PlannerPageItem lambda to items,
 * with the count and start page taken from the clamped range or from the whole document.
 */
package app.reader

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import app.location.PageLocator
import app.annotation.PdfPageRenderer

/**
 * Lazy list content: every page of the document, or only [bookmarkRange]
 * clamped to the existing pages. Items keep their absolute page numbers.
 */
class PlannerPageList(
    val bookmarkRange: IntRange?,
    val pdfState: PdfPageRenderer,
    val cache: Map<Int, List<Any?>>,
    val api: PlannerApi,
    val drawingsJson: String,
    val onSaveDrawings: (String) -> Unit,
    val onAnswersChanged: (String) -> Unit,
    val pageWidth: Dp,
    val renderWidthPx: Int,
    val locator: PageLocator,
    val cursor: PlannerCursor,
    val onTapAt: PageGestureCallback,
    val onSetMark: PageGestureCallback,
    val renderPage: suspend (Int) -> Bitmap?,
    val options: PageOptions,
    val loadStates: Map<Int, PageLoadState>,
    val onRetryPage: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With pageCount 10, a requested 8..15 becomes 8..9 and gives two items, and 12..15
        // becomes 9..9 and gives one.
        val range = bookmarkRange?.let { requested ->
            val first = requested.first.coerceIn(0, (pdfState.pageCount - 1).coerceAtLeast(0))
            // Coercing last to at least first keeps the range from being reversed, so the count
            // below is never under one when a range is given.
            val last = requested.last.coerceIn(first, (pdfState.pageCount - 1).coerceAtLeast(0))
            first..last
        }
        // Without a range the offset is 0, so item indexes equal page numbers.
        val startPage = range?.first ?: 0
        scope.items(
            count = if (range != null) range.last - range.first + 1 else pdfState.pageCount,
            itemContent = PlannerPageItem(
                startPage,
                pdfState,
                cache,
                api,
                drawingsJson,
                onSaveDrawings,
                onAnswersChanged,
                pageWidth,
                renderWidthPx,
                locator,
                cursor,
                onTapAt,
                onSetMark,
                renderPage,
                options,
                loadStates,
                onRetryPage
            )
        )
    }
}

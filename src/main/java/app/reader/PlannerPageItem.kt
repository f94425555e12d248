/*
 * Returns the itemContent lambda for LazyListScope.items: each item index is offset by startPage
 * to an absolute page number, which picks that page's cache entry and load state, and all other
 * values go to PlannerPage inside a full-width box that centres it at the top.
 */
package app.reader

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.location.PageLocator
import app.annotation.PdfPageRenderer
import com.selvidor.app.feature.planner.PlannerPage

/** Item content for one page; [startPage] turns the item index into the absolute page number. */
fun PlannerPageItem(
    startPage: Int,
    pdfState: PdfPageRenderer,
    cache: Map<Int, List<Any?>>,
    api: PlannerApi,
    drawingsJson: String,
    onSaveDrawings: (String) -> Unit,
    onAnswersChanged: (String) -> Unit,
    pageWidth: Dp,
    renderWidthPx: Int,
    locator: PageLocator,
    cursor: PlannerCursor,
    onTapAt: PageGestureCallback,
    onSetMark: PageGestureCallback,
    renderPage: suspend (Int) -> Bitmap?,
    options: PageOptions,
    loadStates: Map<Int, PageLoadState>,
    onRetryPage: (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val absolute = startPage + index
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // A page without a cache entry gets an empty list and one without a load state gets null;
        // with startPage 4, item 2 shows page 6 and reads cache[6] and loadStates[6].
        PlannerPage(
            pdfState,
            absolute,
            cache[absolute] ?: emptyList(),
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
            loadStates[absolute],
            onRetryPage
        )
    }
}

/*
 * Returns the BoxWithConstraints content for the page area. The live zoomState drives the list's
 * graphicsLayer through PlannerLambda and is written by PageZoomGesture, whose pointerInput
 * restarts when the box size changes, while the debounced value from PlannerLoadingEffect only
 * sets the bitmap resolution. The render width is 1.5 times the page width in pixels, scaled by
 * the settled zoom in quarter steps and clamped to 1..2600; with a base of 1200 px, zoom 1.6
 * floors to 1.5 and gives 1800 px, and zoom 0.7 counts as 1. Sizes and callbacks then go unchanged
 * to PlannerPageList.
 */
package app.reader

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.location.PageLocator
import app.annotation.PdfPageRenderer
import app.window.LocalWindowSize
import com.selvidor.app.feature.planner.PlannerLambda
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Content of the page area: sizes the pages to the available width and the
 * window height, picks the render resolution from the settled zoom level and
 * shows the pages in a zoomable lazy column.
 */
fun PlannerPageGrid(
    pdfState: PdfPageRenderer,
    zoomState: MutableState<Float>,
    listState: LazyListState,
    contentPadding: PaddingValues,
    pageRange: IntRange?,
    cache: Map<Int, List<Any?>>,
    api: PlannerApi,
    drawingsJson: String,
    onSaveDrawings: (String) -> Unit,
    onAnswersChanged: (String) -> Unit,
    locator: PageLocator,
    cursor: PlannerCursor,
    onTapAt: PageGestureCallback,
    onSetMark: PageGestureCallback,
    renderPage: suspend (Int) -> Bitmap?,
    options: PageOptions,
    loadStates: Map<Int, PageLoadState>,
    onRetryPage: (Int) -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val density = LocalDensity.current
    val widthPx = with(density) { maxWidth.toPx() }
    val heightPx = with(density) { maxHeight.toPx() }
    val window = LocalWindowSize.current
    val aspect = pdfState.pageAspect(0)
    var pageWidth = minOf(maxWidth, PageLayoutDefaults.MaxWidth)
    if (aspect.isFinite() && aspect > 0f) {
        // Keep a page within 1.5 window heights, but not below the minimum width.
        val fitWidth = Dp(window.heightDp * 1.5f / aspect)
        // pageAspect(0) is used as height over width, so fitWidth caps page height at 1.5 window
        // heights: a window 800 dp tall and aspect 1.4 give about 857 dp, shrinking a 900 dp page.
        // Only page 0's aspect is read, so one width serves every page, and the lower bound is
        // capped at the earlier width, so this step never widens the page.
        pageWidth = minOf(pageWidth, fitWidth)
            .coerceAtLeast(minOf(PageLayoutDefaults.MinWidth, pageWidth))
    }
    val baseRenderPx = (with(density) { pageWidth.toPx() } * 1.5f).toInt().coerceIn(1, 2600)
    val zoom = produceState(1f, zoomState, remember(zoomState) { PlannerLoadingEffect(zoomState) }).value
    // Zoom level is at least 1 and rounded down to quarter steps.
    val renderWidthPx = (baseRenderPx * (floor(zoom.coerceAtLeast(1f) / 0.25f) * 0.25f))
        .roundToInt()
        .coerceIn(1, 2600)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(remember(zoomState) { PlannerLambda(zoomState, 10) })
            .pointerInput(
                widthPx,
                heightPx,
                remember(zoomState, widthPx, heightPx) { PageZoomGesture(zoomState, widthPx, heightPx) }
            ),
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = PlannerPageList(
            pageRange,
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

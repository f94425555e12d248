/*
 * Stores every argument of one PlannerSection call together with its two changed masks and its
 * defaults mask, so the runtime can call it again as a (Composer, Int) restart lambda that reuses
 * the first arguments.
 */
package app.reader

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.location.PageLocator
import app.annotation.PdfPageRenderer
import com.selvidor.app.feature.planner.PlannerSection

/** Recomposes [PlannerSection] with the arguments it was first called with. */
class PlannerPageGridScreen(
    val pdfState: PdfPageRenderer,
    val modifier: Modifier,
    val cache: Map<Int, List<Any?>>,
    val cursor: PlannerCursor,
    val locator: PageLocator,
    val listState: LazyListState,
    val contentPadding: PaddingValues,
    val renderPage: suspend (Int) -> Bitmap?,
    val api: PlannerApi,
    val drawingsJson: String,
    val onSaveDrawings: (String) -> Unit,
    val onAnswersChanged: (String) -> Unit,
    val options: PageOptions,
    val pageRange: IntRange?,
    val loadStates: Map<Int, PageLoadState>,
    val onRetryPage: (Int) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not forwarded; the first changed mask gets its lowest bit set
        // before updateChangedFlags, the second passes through updateChangedFlags as it is, and
        // defaults goes on untouched, all in the parameter order of the first call.
        PlannerSection(
            pdfState,
            modifier,
            cache,
            cursor,
            locator,
            listState,
            contentPadding,
            renderPage,
            api,
            drawingsJson,
            onSaveDrawings,
            onAnswersChanged,
            options,
            pageRange,
            loadStates,
            onRetryPage,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}

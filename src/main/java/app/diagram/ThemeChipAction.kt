package app.diagram

import androidx.compose.runtime.MutableState
import app.planner.model.DiagramThemeOption
import app.planner.model.RenderedDiagram
import kotlinx.coroutines.launch

/**
 * A theme chip's tap on the diagram card: the card turns busy, an earlier failure banner goes,
 * and the diagram is drawn again in [option]'s theme ([FetchResultJob]: the new theme and the new
 * SVG's address land in [selectedKey] and [svgUrl], a failure in [themeFailed]).
 */
internal class ThemeChipAction(
    private val scope: e7.w,
    private val isLoading: MutableState<Boolean>,
    private val themeFailed: MutableState<Boolean>,
    private val render: Function3<*, *, *, *>?,
    private val diagramId: String?,
    private val option: DiagramThemeOption,
    private val selectedKey: MutableState<String?>,
    private val svgUrl: MutableState<String?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val id = diagramId ?: return
        isLoading.value = true
        themeFailed.value = false
        scope.launch {
            FetchResultJob(
                render as suspend (String, String) -> Result<RenderedDiagram>, id, option, selectedKey, svgUrl,
                themeFailed as MutableState<Boolean?>, isLoading as MutableState<Boolean?>,
            ).invoke()
        }
    }
}

package app.diagram

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.snapshot.DiagramRepository
import app.locale.LocaleManager
import app.planner.model.StyleAxis
import app.planner.model.StyleOption
import app.planner.model.SummaryStyle
import app.diagram.SummaryStyleUiState
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Style picker state. Loads the style catalog from [repository] and keeps the
 * current selection, which starts at [styleOverride] or, without one, at the
 * catalog defaults.
 */
class StyleViewModel(
    val repository: DiagramRepository,
    val diagramId: String?,
    val styleOverride: SummaryStyle?,
) : ViewModel() {

    /**
     * The state starts with loading set and a default SummaryStyle until the catalog arrives.
     */
    val state = MutableStateFlow(
        SummaryStyleUiState(
            loading = true,
            catalog = null,
            selection = SummaryStyle(),
            error = null,
            applying = false,
            applyError = null,
            lockedNotice = null,
        ),
    )
    val uiState: StateFlow<SummaryStyleUiState> = state.asStateFlow()

    /**
     * The catalog starts loading as soon as the view model is constructed.
     */
    init { loadData() }

    /** Loads the catalog again (the retry of a failed load). */
    fun load() = loadData()

    /** [applyOption] for the axis numbered from 1 in the style's order: template, colour, font, size. */
    fun applyOption(axis: Int, option: StyleOption) = applyOption(StyleAxis.entries[(axis - 1).coerceIn(0, 3)], option)

    fun loadData() {
        // A retry shows loading again and drops the old error. The previous catalog and selection
        // stay until the new result lands.
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            repository.renderOptions()
                .onSuccess { catalog ->
                    state.update {
                        // Every successful load resets the selection to styleOverride or the
                        // catalog defaults, so picks made before a reload are discarded.
                        it.copy(
                            loading = false,
                            catalog = catalog,
                            selection = styleOverride ?: catalog.defaults,
                            error = null,
                        )
                    }
                }
                .onFailure { err ->
                    state.update { it.copy(loading = false, error = err.toErrorMessage()) }
                }
        }
    }

    /**
     * Pick one option on one axis. A locked option never becomes the selection;
     * it sets [SummaryStyleUiState.lockedNotice] instead. An unlocked option
     * replaces the value on its axis and clears any apply error and locked notice.
     */
    fun applyOption(axis: StyleAxis, option: StyleOption) {
        // A locked option returns early, so the selection and any applyError stay unchanged.
        if (option.locked) {
            state.update {
                // A blank tier name gets the generic text instead of a message with an empty tier
                // name.
                it.copy(
                    lockedNotice = if (option.unlockTierName.isNotBlank()) {
                        // This throws IllegalArgumentException if LocaleManager has neither
                        // context nor fallbackContext.
                        val ctx = requireNotNull(LocaleManager.context ?: LocaleManager.fallbackContext) {
                            "LocaleManager.init() must run before string() is used"
                        }
                        ctx.getString(R.string.style_locked_in_tier, option.unlockTierName)
                    } else {
                        val ctx = requireNotNull(LocaleManager.context ?: LocaleManager.fallbackContext) {
                            "LocaleManager.init() must run before string() is used"
                        }
                        ctx.getString(R.string.style_locked_generic)
                    },
                )
            }
            return
        }
        // Only the chosen axis changes. The other three keep their current keys.
        state.update { current ->
            val next = when (axis) {
                StyleAxis.TEMPLATE -> current.selection.copy(template = option.key)
                StyleAxis.COLOR -> current.selection.copy(theme = option.key)
                StyleAxis.FONT -> current.selection.copy(font = option.key)
                StyleAxis.SIZE -> current.selection.copy(size = option.key)
            }
            // A successful pick clears the error left by an earlier apply and any earlier locked
            // notice.
            current.copy(selection = next, applyError = null, lockedNotice = null)
        }
    }
}

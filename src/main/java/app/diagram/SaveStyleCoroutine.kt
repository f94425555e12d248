package app.diagram

import app.api.AuthApiException
import app.locale.LocaleManager
import app.planner.model.SummaryStyle
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Saves [style] for the view model's diagram. On success the applied style goes
 * into the UI state and the result is handed to [onSaved]; on failure a known
 * error code is mapped to its string resource, anything else to its error message.
 */
internal class SaveStyleCoroutine(
    private val viewModel: StyleViewModel,
    private val style: SummaryStyle,
    private val onSaved: (String, SummaryStyle) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.restyleSummary(viewModel.diagramId.orEmpty(), style)
        // The success branch and the failure branch below each set applying to false, so the
        // picker leaves its busy state however the save ends.
        result.getOrNull()?.let { summary ->
            // Show the style that was actually applied, then hand the result to the host.
            viewModel.state.update {
                it.copy(
                    selection = summary.applied, applying = false,
                )
            }
            // onSaved runs after the state update, so the host is called with the applied style
            // already in state.
            onSaved(summary.pdfUrl, summary.applied)
        }
        result.exceptionOrNull()?.let { err ->
            viewModel.state.update {
                // Only an AuthApiException carries an errorCode. Any other exception, and any
                // unlisted code, goes to toErrorMessage().
                it.copy(
                    applying = false,
                    applyError = when ((err as? AuthApiException)?.errorCode) {
                        "billing.theming_not_in_plan" -> {
                            // Each mapped code reads its string from LocaleManager's context or
                            // fallbackContext. requireNotNull throws IllegalArgumentException if
                            // neither is set.
                            val ctx = requireNotNull(LocaleManager.context ?: LocaleManager.fallbackContext) {
                                "LocaleManager.init() must run before string() is used"
                            }
                            ctx.getString(R.string.style_error_theming_locked)
                        }
                        "summary.not_ready" -> {
                            val ctx = requireNotNull(LocaleManager.context ?: LocaleManager.fallbackContext) {
                                "LocaleManager.init() must run before string() is used"
                            }
                            ctx.getString(R.string.style_error_not_ready)
                        }
                        "billing.template_not_in_plan" -> {
                            val ctx = requireNotNull(LocaleManager.context ?: LocaleManager.fallbackContext) {
                                "LocaleManager.init() must run before string() is used"
                            }
                            ctx.getString(R.string.style_error_template_locked)
                        }
                        else -> err.toErrorMessage()
                    },
                )
            }
        }
    }
}

/*
 * Polls the planner's exam every three seconds until it leaves status 1, the coroutine is
 * cancelled, or three minutes pass, and writes each fetched exam into the UI state.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private const val MAX_POLL_MILLIS = 180_000L
private const val POLL_INTERVAL_MILLIS = 3_000L

internal fun ExamPlannerViewModel.pollExam() {
    // Cancelling the previous job first keeps at most one poll loop running from this function.
    loadJob?.cancel()
    loadJob = viewModelScope.launch {
        val start = System.currentTimeMillis()
        while (isActive) {
            // With a 3,000 ms interval the limit allows roughly 60 fetches; past 180,000 ms the
            // loop sets loadError and stops, leaving timedOut false.
            if (System.currentTimeMillis() - start > MAX_POLL_MILLIS) {
                _uiState.update {
                    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                    it.copy(
                        loadError = ctx.getString(R.string.teacher_exam_still_running),
                        timedOut = false,
                    )
                }
                return@launch
            }
            // Waiting before fetching puts the first request 3 s after the start.
            delay(POLL_INTERVAL_MILLIS)
            contentRepository.loadExam(examId).fold(
                onSuccess = { bank ->
                    _uiState.update { it.copy(exam = bank, timedOut = false) }
                    // Stop polling once the exam has left status 1.
                    if (bank.status != 1) {
                        // Returning from this coroutine ends the loop.
                        return@launch
                    }
                },
                onFailure = { _ -> _uiState.update { it.copy(timedOut = true) } },
            )
        }
    }
}

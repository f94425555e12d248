/*
 * Saves five onboarding answers as a keyed map through the view model's repository, run as a
 * suspend block with a CoroutineScope receiver. On success it sets the UI state's screen to 4 and
 * then calls refresh; on failure it stores a fixed error message.
 */
package com.selvidor.app.feature.agent

import core.ProfileRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SubmitOnboardingProfile(
    val viewModel: AgentViewModel,
    val university: String,
    val major: String,
    val year: String,
    val goals: String,
    val studyStyle: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profile = mapOf(
            "university" to university,
            "major" to major,
            "year" to year,
            "goals" to goals,
            "study_style" to studyStyle
        )
        // The cast throws ClassCastException unless the repository is a ProfileRepositoryImpl.
        val result = (viewModel.repository as ProfileRepositoryImpl).saveProfile(profile)
        // The screen is switched before refresh is called, so refresh runs with the new screen
        // already set.
        if (result.exceptionOrNull() == null) {
            viewModel.uiState.update { it.copy(screen = 4) }
            viewModel.refresh()
        } else {
            viewModel.uiState.update { it.copy(error = "Onboarding failed") }
        }
    }
}

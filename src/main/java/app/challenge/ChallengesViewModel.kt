/*
 * Holds the challenge screen's state in a flow that starts with the ALL filter and the full
 * catalog, and exposes it read-only through uiState.
 */
package app.challenge

import androidx.lifecycle.ViewModel
import app.home.snapshot.HomeSnapshotRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChallengesViewModel(repository: HomeSnapshotRepository) : ViewModel() {
    val state: MutableStateFlow<ChallengesState> = MutableStateFlow(ChallengesState(ChallengeFilter.ALL, app.shared.ChallengeCatalog.all()))

    val uiState: StateFlow<ChallengesState> = state.asStateFlow()

    fun setFilter(filter: ChallengeFilter) {
        // Retries until compare-and-set succeeds, so an update made between the read and the write
        // is not overwritten; only the filter changes and the full list is carried over.
        while (true) {
            val value: ChallengesState = state.value
            val challenges: List<ChallengeUi> = value.all
            if (!state.compareAndSet(value, ChallengesState(filter, challenges))) continue
            return
        }
    }
}

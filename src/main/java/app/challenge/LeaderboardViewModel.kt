/*
 * Holds the UI state of one challenge's leaderboard screen as a StateFlow. On construction it
 * looks the challenge up in the catalog and seeds the state with a fixed list of eight board
 * entries and no live progress. It then exposes that state as a read-only view. Only when the
 * found challenge is live does it collect the repository's progress for the id, copying each
 * emission into the state while the view model scope is active.
 */
package app.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.snapshot.SnapshotRepository
import app.home.snapshot.challengeLoad
import app.planner.model.ChallengeStatus
import app.planner.model.LeaderboardEntry
import app.resources.appString
import app.shared.ChallengeCatalog
import com.selvidor.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeaderboardViewModel internal constructor(
    repository: SnapshotRepository,
    challengeId: String,
) : ViewModel() {

    private val _state: MutableStateFlow<ChallengeUiState>
    val state: StateFlow<ChallengeUiState>

    init {
        // This yields null when no catalog entry has the given id; the state then carries a null
        // challenge and no live updates start.
        val challenge = ChallengeCatalog.all().firstOrNull { it.id == challengeId }

        // Sample leaderboard shown for the challenge.
        val board: List<LeaderboardEntry> = listOf(
            LeaderboardEntry("u_sara", appString(R.string.samp_leaderboard_sara), 1, 1340, 0.93f, false, true),
            LeaderboardEntry("u_me", appString(R.string.samp_leaderboard_me), 2, 1180, 0.80f, true, true),
            LeaderboardEntry("u_mohd", appString(R.string.samp_leaderboard_mohd), 3, 1120, 0.73f, false, true),
            LeaderboardEntry("u_layan", appString(R.string.samp_leaderboard_layan), 4, 980, 0.66f, false, false),
            LeaderboardEntry("u_yousef", appString(R.string.samp_leaderboard_yousef), 5, 870, 0.60f, false, true),
            LeaderboardEntry("u_noor", appString(R.string.samp_leaderboard_noor), 6, 740, 0.53f, false, false),
            LeaderboardEntry("u_abd", appString(R.string.samp_leaderboard_abd), 7, 610, 0.46f, false, true),
            LeaderboardEntry("u_maryam", appString(R.string.samp_leaderboard_maryam), 8, 520, 0.40f, false, false),
        )

        _state = MutableStateFlow(
            ChallengeUiState(
                challenge = challenge,
                board = board,
                liveProgress = null,
            ),
        )
        // Wraps the same mutable flow, so collectors see every update made through _state but
        // cannot write to it.
        state = _state.asStateFlow()

        // The check reads the challenge back from the state, so a null challenge or any status
        // other than LIVE skips collection and liveProgress stays null.
        if (_state.value.challenge?.status == ChallengeStatus.LIVE) {
            // Live challenges follow the repository's progress updates.
            viewModelScope.launch {
                // Each emission goes through update, which keeps the challenge and board and
                // replaces only liveProgress.
                repository.challengeLoad(challengeId).collect { progress ->
                    _state.update { it.copy(liveProgress = progress) }
                }
            }
        }
    }
}

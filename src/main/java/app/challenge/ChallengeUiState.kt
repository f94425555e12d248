package app.challenge

import app.planner.model.Challenge
import app.planner.model.LeaderboardEntry
import app.planner.model.LiveProgress

/** One challenge's page: the challenge (null when no catalog entry has the id), its board, live progress. */
data class ChallengeUiState(
    val challenge: Challenge?,
    val board: List<LeaderboardEntry>,
    val liveProgress: LiveProgress?,
)

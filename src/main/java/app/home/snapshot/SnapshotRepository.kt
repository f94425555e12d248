package app.home.snapshot

import app.planner.model.LiveProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The home snapshot's repository under the name the leaderboard takes it by. */
typealias SnapshotRepository = HomeSnapshotRepository

/**
 * The user's progress in the live challenge [challengeId]. The challenges are kept on the device
 * (ChallengeCatalog) and no server reports their progress, so none comes in.
 */
@Suppress("UNUSED_PARAMETER")
fun HomeSnapshotRepository.challengeLoad(challengeId: String): Flow<LiveProgress> = emptyFlow()

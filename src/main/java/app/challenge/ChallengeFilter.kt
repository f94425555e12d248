package app.challenge

import app.planner.model.ChallengeStatus

/** Which challenges the list shows: all of them, or those with one status. */
enum class ChallengeFilter(val status: ChallengeStatus?) {
    ALL(null),
    LIVE(ChallengeStatus.LIVE),
    UPCOMING(ChallengeStatus.UPCOMING),
    FINISHED(ChallengeStatus.FINISHED);

    fun matches(challenge: ChallengeUi): Boolean = status == null || challenge.status == status

    /** The chip label: the filter's name in title case ("Live"). */
    val label: String get() = name.lowercase().replaceFirstChar { it.uppercase() }
}

package app.challenge

/** A challenge as the list shows it: the model's challenge card state. */
typealias ChallengeUi = app.planner.model.Challenge

/**
 * The challenges screen's state: the active filter and the full list; [challenges] is the part of
 * the list the filter lets through, in catalog order.
 */
data class ChallengesState(val filter: ChallengeFilter, val all: List<ChallengeUi>) {
    val challenges: List<ChallengeUi> get() = all.filter { filter.matches(it) }
}

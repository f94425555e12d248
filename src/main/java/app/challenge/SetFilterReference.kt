/*
 * Lets the view model's filter setter be passed where a one-argument function value is expected,
 * forwarding each call unchanged.
 */
package app.challenge

/** Callback reference to [ChallengesViewModel.setFilter]. */
internal class SetFilterReference(private val receiver: ChallengesViewModel) : Function1<ChallengeFilter, Unit> {
    override fun invoke(p1: ChallengeFilter) {
        receiver.setFilter(p1)
    }
}

package app.flow

import com.selvidor.app.feature.planner.PlannerComponents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest

/**
 * Starts sharing `flow` into `target` according to `policy`. Policies are compared by identity, so
 * only these exact instances match.
 */
class DispatchSwitchCoroutine(
    val policy: SharingStarted,
    val flow: Flow<Any?>,
    val target: MutableSharedFlow<Any?>,
    val value: Any?,
) {
    suspend operator fun invoke() {
        when {

            // Eagerly starts collecting at once, whatever the subscriber count.
            policy === SharingStarted.Eagerly -> {
                flow.collect(target)
            }

            // Any policy other than Eagerly and Lazily is driven by its command stream.
            policy !== SharingStarted.Lazily -> {
                // React to each distinct command derived from the subscriber count, cancelling the previous one
                PlannerComponents.distinctUntilChanged(policy.command(target.subscriptionCount))
                    .collectLatest(SharingCommandAction(flow, target, value))
            }

            else -> {
                // Wait until the subscriber count satisfies the predicate, then start collecting
                PlannerComponents.first(target.subscriptionCount, SubscriberPredicate())
                // After this collect starts, it never stops because subscribers leave.
                flow.collect(target)
            }
        }
    }
}

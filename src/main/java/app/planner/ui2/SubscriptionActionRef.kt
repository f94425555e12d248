package app.planner.ui2

import androidx.lifecycle.viewModelScope
import app.planner.model.PublicTier
import kotlinx.coroutines.launch

/**
 * Bound reference to the planner view model's subscription actions:
 * kind 0 opens the subscribe sheet for a tier, any other kind submits the subscription.
 */
internal class SubscriptionActionRef(
    private val kind: Int,
    private val receiver: PlannerViewModel,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires a PublicTier argument; anything else throws on the cast. The
                // previous error is cleared before launching.
                val tier = arg as PublicTier
                receiver.selectedTier.value = tier
                receiver.subscribeError.value = null
                receiver.viewModelScope.launch {
                    LoadPaymentMethodsJob(receiver)
                }
            }
            else -> {
                val parentId = arg as String
                // Without a selected tier the submit is dropped.
                val tier = receiver.selectedTier.value ?: return
                // Ignore repeated submits while one is in flight
                if (receiver.sendStatus.value !== UploadState.SENDING) {
                    // Set before launching, so a second call made before the coroutine starts
                    // already sees SENDING.
                    receiver.sendStatus.value = UploadState.SENDING
                    receiver.viewModelScope.launch { RefreshPlansCoroutine(receiver, tier, parentId) }
                }
            }
        }
    }
}

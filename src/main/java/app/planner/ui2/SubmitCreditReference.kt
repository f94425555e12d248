/*
 * Submits a credit as a function of two strings. It marks screenState as SENDING and then launches
 * SubmitRequestJob in the view model's scope.
 */
package app.planner.ui2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubmitCreditReference(private val receiver: PlannerViewModel) :
    (String, String) -> Unit {

    override fun invoke(p0: String, p1: String) {
        val flow = receiver.screenState
        // Calls made while the state is still SENDING do nothing, so repeated taps start only one
        // job.
        if (flow.value !== SendStatus.SENDING) {
            flow.value = SendStatus.SENDING
            receiver.viewModelScope.launch { SubmitRequestJob(receiver, p0, p1).run() }
        }
    }
}

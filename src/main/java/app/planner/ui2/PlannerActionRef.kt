package app.planner.ui2

/**
 * Bound reference to one of the planner view model's plan actions, selected by [kind].
 */
internal class PlannerActionRef(
    private val kind: Int,
    private val receiver: PlannerViewModel,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // openPlans
            0, 1 -> receiver.openPlans()
            // closePlans
            2 -> receiver.showPlans.value = false
            // closeSubscribe
            else -> {
                // Any kind above 2 clears the selected tier and resets send status, so a later
                // submit starts from IDLE.
                receiver.selectedTier.value = null
                receiver.sendStatus.value = UploadState.IDLE
            }
        }
    }
}

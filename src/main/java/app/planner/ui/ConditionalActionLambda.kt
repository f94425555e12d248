/*
 * Runs init, then calls action with the entry's agent email and whether RequirementSpec is 0.
 */
package app.planner.ui

internal class ConditionalActionLambda(val init: () -> Unit, val action: (String, Boolean) -> Unit, val item: CacheEntry, val RequirementSpec: Int) : () -> Unit {
    override fun invoke() {
        init()
        action((item as AgentEntry).agent.email, RequirementSpec == 0)
    }
}

/*
 * Fetches one page for a label from the repository, trimming surrounding whitespace from the query
 * first.
 */
package app.planner.ui

class FetchPlanLambda(val viewModel: PlannerViewModel, val label: String, val query: String) {
    suspend operator fun invoke(): Result<Any?> {
        val repo = viewModel.repository
        val trimmedQuery = query.trim()
        return repo.fetchPage(label, trimmedQuery)
    }
}

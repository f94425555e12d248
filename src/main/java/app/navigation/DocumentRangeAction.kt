/*
 * Turns a document id and two loosely typed arguments into a navigation call on the captured
 * controller. Code 0 reads them as a PageScope and an optional query for a chat link. Every other
 * code casts them to nullable page bounds and hands them to openPages. A caller must pass the
 * shape that its code expects, or the cast fails at invocation.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.planner.model.PageScope
import app.ui.ComposeUtils

/** Named function type for document actions on a page scope or a page range */
class DocumentRangeAction(
    val navController: NavHostController,
    val actionType: Int
) : (String, Any?, Any?) -> Unit {
    override fun invoke(docId: String, scopeOrFrom: Any?, queryOrTo: Any?) {
        when (actionType) {
            // This cast needs a non-null PageScope; the query may be null.
            0 -> navController.navigate(ComposeUtils.buildChatDocUri(docId, scopeOrFrom as PageScope, queryOrTo as String?))
            else -> openPages(docId, scopeOrFrom as Int?, queryOrTo as Int?)
        }
    }

    /**
     * Summary and diagram routes append from and to only when rangeOf returns a range. For
     * example, the result is doc/42/summary?from=3&to=7 with a range, or bare doc/42/summary
     * without one.
     */
    fun openPages(docId: String, pageFrom: Int?, pageTo: Int?) {
        // Codes 1-3 pick reader, summary or diagram. Code 4 and any other code fall to a chat link
        // built from the range with no query.
        when (actionType) {
            1 -> navController.navigate(ComposeUtils.buildDocReadUri(docId, pageFrom, RangeParser.rangeOf(pageFrom, pageTo)))
            2 -> {
                val range = RangeParser.rangeOf(pageFrom, pageTo)
                val route = "doc/$docId/summary" + (if (range != null) "?from=${range.pageFrom}&to=${range.pageTo}" else "")
                navController.navigate(route)
            }
            3 -> {
                val range = RangeParser.rangeOf(pageFrom, pageTo)
                val route = "doc/$docId/diagram" + (if (range != null) "?from=${range.pageFrom}&to=${range.pageTo}" else "")
                navController.navigate(route)
            }
            else -> navController.navigate(ComposeUtils.buildChatDocUri(docId, RangeParser.rangeOf(pageFrom, pageTo), null))
        }
    }
}

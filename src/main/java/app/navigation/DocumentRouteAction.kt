/*
 * Binds a controller and a document id so that a screen can trigger a route by passing one
 * argument. Codes 0-3 read that argument as an optional PageScope for the chat, summary, quiz and
 * diagram routes. Any other code reads it as a nullable page number for the reader link.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.planner.model.PageScope
import app.ui.ComposeUtils

/** Named function type for document route actions; actions 0-3 take a page range, the others a page */
class DocumentRouteAction(
    val navController: NavHostController,
    val docId: String,
    val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (actionType) {
            0 -> navController.navigate(ComposeUtils.buildChatDocUri(docId, arg as PageScope?, null))
            1 -> {
                val range = arg as PageScope?
                val route = "doc/$docId/summary" + (if (range != null) "?from=${range.pageFrom}&to=${range.pageTo}" else "")
                navController.navigate(route)
            }
            // A null range gives the plain route, such as doc/7/quiz, while pages 2-5 give
            // doc/7/quiz?from=2&to=5.
            2 -> {
                val range = arg as PageScope?
                val route = "doc/$docId/quiz" + (if (range != null) "?from=${range.pageFrom}&to=${range.pageTo}" else "")
                navController.navigate(route)
            }
            3 -> {
                val range = arg as PageScope?
                val route = "doc/$docId/diagram" + (if (range != null) "?from=${range.pageFrom}&to=${range.pageTo}" else "")
                navController.navigate(route)
            }
            else -> {
                // The reader opens at the given page, with no range.
                navController.navigate(ComposeUtils.buildDocReadUri(docId, arg as Int?, null))
            }
        }
    }
}

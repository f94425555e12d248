package app.compose.lambda2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.RangeParser

/**
 * A reader action on the page range its route was opened with ([entry]'s `from`/`to`): [mode] 21
 * summarizes those pages of [docId] (the summary screen on that range).
 */
class ActionHandler(
    private val navController: NavHostController,
    private val docId: String,
    private val entry: NavBackStackEntry,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        val range = RangeParser.parseRange(entry)
        navController.navigate("doc/$docId/summary" + (range?.let { "?from=${it.pageFrom}&to=${it.pageTo}" } ?: ""))
    }
}

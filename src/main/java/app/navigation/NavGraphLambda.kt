package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import app.planner.model.ItemKind
import app.planner.model.WorkspaceItem
import app.ui.ComposeUtils

/**
 * The destinations' navigation actions that take what was picked (an id, a page, a link): [mode]
 * says which (see [ComposableDestination] for who hands each on).
 */
class NavGraphLambda(private val navController: NavHostController, private val mode: Int) : (Any?) -> Unit, (Any?, Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val nc = navController
        when (mode) {
            // The main screen: a document of the home or library, a workspace item in its own viewer
            // (a saved summary, diagram, quiz or agent output by the id of what it holds).
            1 -> nc.navigate("doc/$arg")
            2 -> {
                val item = arg as WorkspaceItem
                val viewer = when (item.kind) {
                    ItemKind.Document -> "doc"
                    ItemKind.Summary -> "summary"
                    ItemKind.Diagram -> "diagram"
                    ItemKind.Quiz -> "quiz"
                    ItemKind.AgentOutput -> "output"
                    else -> null
                }
                nc.navigate(if (viewer != null && item.assetId != null) "$viewer/${item.assetId}" else "item/${item.id}")
            }
            // The document picked in the picker.
            3 -> nc.navigate("doc/$arg")
            // The reader at no page in particular.
            4, 16 -> nc.navigate(ComposeUtils.buildDocReadUri(arg as String, null, null))
            // The planner: a plan, a plan's session, a plan's final exam.
            5, 10 -> nc.navigate("plan/$arg")
            6 -> nc.navigate("session/$arg")
            7 -> nc.navigate("plan/$arg/exam")
            // A session: its quiz, the chat on its plan.
            8 -> nc.navigate("quiz/$arg")
            9 -> nc.navigate("chat/plan/$arg")
            // The account: one of its entries (settings, challenges, saved pages, ...) by route.
            11 -> nc.navigate(arg as String)
            // The account: a support or social link, in the app that handles it.
            12 -> runCatching {
                nc.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            // The account: a challenge's leaderboard.
            13 -> nc.navigate("challenge/$arg")
            // The account, once signed out: the sign-in screen, with the back stack cleared.
            14 -> AppNavigation.navigateClearingStack(nc, AuthScreen)
            // The teacher's exams: one exam.
            15 -> nc.navigate("teacher/exam/$arg")
            else -> nc.popBackStack()
        }
    }

    /** Two-argument actions: a document and a page in it (the reader at that page). */
    override fun invoke(docId: Any?, page: Any?) {
        when (mode) {
            4, 16 -> navController.navigate(ComposeUtils.buildDocReadUri(docId as String, page as Int?, null))
            else -> invoke(docId)
        }
    }
}

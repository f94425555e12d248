/*
 * Shows one screen of the navigation graph for each instance, chosen by the destination index
 * fixed at construction. When the host invokes it with an AnimatedContentScope and a
 * NavBackStackEntry, invoke hands both to buildScreen. buildScreen reads the entry's string or int
 * arguments and calls the matching screen composable. The callbacks passed to screens are small
 * function objects that all capture the same NavHostController, so navigation away from any screen
 * goes through that one controller. The controller and the index are the only state, and neither
 * changes after construction.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.o_2
import app.annotation.ResultSource
import app.api.viewContent
import app.challenge.DocsUploadCallbacks
import app.compose.lambda2.ActionHandler
import app.content.ContentScreens
import app.diagram.ViewMode
import app.locale.LocaleManager
import app.planner.ui2.ProfileScreen
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import layout.NavigateLambda

/**
 * Composable content of the nav graph destinations; [destinationIndex] selects the screen.
 */
class ComposableDestination(
    val navController: NavHostController,
    val destinationIndex: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * A single when on destinationIndex chooses the screen. Most branches turn a missing id
     * argument into an empty string before passing it on, so screens receive a non-null id.
     */
    @Composable
    fun buildScreen(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val nc = navController
        when (destinationIndex) {
            0 -> {
                // Index 0 keeps docId and the q prompt nullable and passes them through as they
                // are, unlike most other branches.
                val docId = entry.arguments?.getString("docId")
                // parseRange returns a nullable range, as the safe calls in branch 2 show, and it
                // is forwarded without a check.
                val range = RangeParser.parseRange(entry)
                val prompt = entry.arguments?.getString("q")
                LocaleManager.pageScreen(0, 8, range, docId, null, prompt, o_2(nc, 7))
            }
            1 -> {
                // All five page actions capture this same id and differ only by code. In
                // DocumentRouteAction, codes 0-3 build the chat, summary, quiz and diagram routes
                // from an optional range, and code 4 builds the reader link for a page.
                val docId = entry.arguments?.getString("docId") ?: ""
                ContentScreens.documentScreen(
                    docId = docId,
                    onBack = o_2(nc, 8),
                    onChatWithPages = DocumentRouteAction(nc, docId, 0),
                    onSummarizePages = DocumentRouteAction(nc, docId, 1),
                    onQuizPages = DocumentRouteAction(nc, docId, 2),
                    onDiagramPages = DocumentRouteAction(nc, docId, 3),
                    onRetrievePages = DocumentRouteAction(nc, docId, 4)
                )
            }
            2 -> {
                val docId = entry.arguments?.getString("docId") ?: ""
                val range = RangeParser.parseRange(entry)
                // Bundle.getInt gives 0 for an absent key, so takeIf turns 0 and negative values
                // into null. For example, page=3 passes 3, and no page passes null.
                val page = entry.arguments?.getInt("page")?.takeIf { it > 0 }
                // Document reading mode has artifacts off and forwards the parsed bounds one by
                // one. The summarize-range callback exists only when a range was parsed; without
                // one the screen gets null.
                AnnotationMapper.annotate(
                    docId = docId,
                    onBack = o_2(nc, 9),
                    initialPage = page,
                    enableArtifacts = false,
                    message = null,
                    annotationLabel = null,
                    onChatWithRange = DocumentRangeAction(nc, 0),
                    pageFrom = range?.pageFrom,
                    pageTo = range?.pageTo,
                    onSummarizeRange = if (range != null) ActionHandler(nc, docId, entry, 21) else null
                )
            }
            3 -> {
                val outputId = entry.arguments?.getString("outputId") ?: ""
                // Same annotate screen as index 2, called positionally: outputId takes the docId
                // slot, artifacts are enabled and every optional argument is null.
                AnnotationMapper.annotate(outputId, o_2(nc, 10), null, true, null, null, null, null, null, null)
            }
            4 -> {
                // Hub screen in which each callback captures the same controller with a distinct
                // code.
                ContentScreens.contentActions(
                    onChat = o_2(nc, 1),
                    onChatWithDoc = o_2(nc, 2),
                    onChatWithDocs = NavGraphLambda(nc, 1),
                    onQuiz = o_2(nc, 3),
                    onSummary = o_2(nc, 4),
                    onDiagram = o_2(nc, 5),
                    onSummarizeDocs = NavGraphLambda(nc, 2),
                    onOpenReader = o_2(nc, 6)
                )
            }
            5 -> {
                val summaryId = entry.arguments?.getString("summaryId") ?: ""
                // Summary results reuse the annotate screen with artifacts on, the SUMMARY source
                // and a localized title, but with no page, range or chat callbacks.
                AnnotationMapper.annotate(
                    docId = summaryId,
                    onBack = o_2(nc, 12),
                    initialPage = null,
                    enableArtifacts = true,
                    message = ResultSource.SUMMARY,
                    annotationLabel = stringResource(R.string.gen_summary_title),
                    onChatWithRange = null,
                    pageFrom = null,
                    pageTo = null,
                    onSummarizeRange = null
                )
            }
            6 -> {
                val diagramId = entry.arguments?.getString("diagramId")
                // Opens a diagram by its own id: the document slot is empty and the range is null,
                // the reverse of index 9, which passes a document id and a parsed range.
                viewContent(ViewMode.DIAGRAM, "", null, diagramId ?: "", null, o_2(nc, 13))
            }
            7 -> {
                val docId = entry.arguments?.getString("docId") ?: ""
                PlannerComposables.contentScreen(0, 12, RangeParser.parseRange(entry), docId, null, null, o_2(nc, 14))
            }
            8 -> {
                val docId = entry.arguments?.getString("docId")
                // Summary viewer for a document with an optional parsed range. Unlike index 9, it
                // also supplies NavGraphLambda code 4 in the fifth slot.
                viewContent(ViewMode.SUMMARY, docId ?: "", RangeParser.parseRange(entry), null, NavGraphLambda(nc, 4), o_2(nc, 15))
            }
            9 -> {
                val docId = entry.arguments?.getString("docId")
                viewContent(ViewMode.DIAGRAM, docId ?: "", RangeParser.parseRange(entry), null, null, o_2(nc, 16))
            }
            10 -> {
                ContentScreens.pickerScreen(0, o_2(nc, 11), NavGraphLambda(nc, 3))
            }
            11 -> {
                val id = entry.arguments?.getString("id")
                ContentScreens.itemScreen(id ?: "", o_2(nc, 18))
            }
            12 -> {
                PlannerComposables.PlannerRoute(
                    onOpenPlan = NavGraphLambda(nc, 5),
                    onOpenProfile = o_2(nc, 19),
                    onOpenTeacher = o_2(nc, 20)
                )
            }
            13 -> {
                val planId = entry.arguments?.getString("planId")
                PlannerComposables.PlanScreen(
                    planId ?: "",
                    NavGraphLambda(nc, 6),
                    o_2(nc, 21),
                    NavGraphLambda(nc, 7)
                )
            }
            14 -> {
                val planId = entry.arguments?.getString("planId")
                com.selvidor.app.feature.planner.PlanExamScreen(planId ?: "", o_2(nc, 22))
            }
            15 -> {
                val sessionId = entry.arguments?.getString("sessionId")
                // The session screen receives DocumentRangeAction codes 1-4. These open the
                // reader, summary and diagram routes, and code 4 falls to the chat-link branch.
                LocaleManager.sessionScreen(
                    sessionId ?: "",
                    NavGraphLambda(nc, 8),
                    o_2(nc, 23),
                    DocumentRangeAction(nc, 1),
                    DocumentRangeAction(nc, 2),
                    DocumentRangeAction(nc, 3),
                    DocumentRangeAction(nc, 4),
                    NavGraphLambda(nc, 9),
                    NavGraphLambda(nc, 10),
                    o_2(nc, 24)
                )
            }
            16 -> PlannerComponents.PlannerRoute(o_2(nc, 25))
            17 -> {
                // This is the only branch that forwards the AnimatedContentScope, here to the
                // upload callbacks.
                LocaleManager.settingsScreen(o_2(nc, 17), DocsUploadCallbacks(14, scope, nc))
            }
            18 -> {
                val quizId = entry.arguments?.getString("quizId")
                // Quiz by id: the document id is empty, the quiz id fills the fifth slot and no
                // range is passed.
                PlannerComposables.contentScreen(6, 10, null, "", quizId ?: "", null, o_2(nc, 27))
            }
            19 -> {
                PlannerComponents.PlannerTeacherScreen(onCreated = o_2(nc, 28), onOpenExam = NavGraphLambda(nc, 15))
            }
            20 -> {
                val id = entry.arguments?.getString("id")
                PlannerComponents.TeacherExamDetailScreen(id ?: "", o_2(nc, 29))
            }
            21 -> {
                LocaleManager.accountScreen(
                    NavGraphLambda(nc, 11),
                    NavGraphLambda(nc, 12),
                    NavGraphLambda(nc, 13),
                    NavGraphLambda(nc, 14),
                    o_2(nc, 26),
                    NavigateLambda(13, nc)
                )
            }
            22 -> {
                AnnotationMapper.annotationScreen(NavGraphLambda(nc, 16))
            }
            23 -> ProfileScreen(TeacherRoleLambda(nc, 0))
            else -> {
                val planId = entry.arguments?.getString("planId")
                // Catches index 24 and above as well as any negative index. It passes only the
                // nullable planId.
                LocaleManager.pageScreen(0, 19, null, null, planId, null, TeacherRoleLambda(nc, 1))
            }
        }
    }

    /**
     * Entry point for the function type; it forwards scope and entry unchanged.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        buildScreen(scope, entry)
    }
}

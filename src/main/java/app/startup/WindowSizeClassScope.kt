package app.startup

import a0.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.o_2
import androidx.navigation.compose.rememberNavController
import app.api.viewContent
import app.auth3.SignInScreen
import app.diagram.ViewMode
import app.messaging.RegistrarScopes
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavType
import androidx.navigation.navArgument
import android.net.Uri
import app.annotation.ResultSource
import app.navigation.AnnotationMapper
import app.navigation.AuthScreen
import com.selvidor.app.R
import app.navigation.MainScreen
import app.navigation.MainScreenContent
import app.content.ContentScreens
import app.locale.LocaleManager
import app.notifications.NotificationsScreen
import app.planner.model.PageScope
import com.selvidor.app.feature.planner.PlanExamScreen
import ui.AgentScreen
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables

/**
 * The app's navigation host, inside the theme and the repositories' locals. It starts on the main
 * screen when someone is signed in and on the sign-in screen otherwise, follows the session
 * (signed in: the main screen; signed out: sign-in, each with the back stack cleared), and opens
 * the route a tapped notification carried once someone is signed in.
 */
@Composable
fun WindowSizeClassScope(windowSizeClass: c_2) {
    val navController = rememberNavController()
    val signedIn by SessionFlowCollector.signedIn.collectAsState()
    val start = remember { if (signedIn == true) MainScreen.route else AuthScreen.route }
    NavHost(navController, startDestination = start) { appDestinations(navController) }

    LaunchedEffect(signedIn) {
        val onSignIn = navController.currentDestination?.route == AuthScreen.route
        when (signedIn) {
            true -> if (onSignIn) o_2(navController, 1).invoke()
            false -> if (!onSignIn) o_2(navController, 2).invoke()
            null -> Unit
        }
    }

    val pendingRoute by RegistrarScopes.pendingRoute.collectAsState()
    LaunchedEffect(pendingRoute, signedIn) {
        val route = pendingRoute as? String ?: return@LaunchedEffect
        if (signedIn != true) return@LaunchedEffect
        RegistrarScopes.pendingRoute.value = null
        if (navController.graph.matchDestination(route) != null) navController.navigate(route)
    }
}

/** The route table: the two start screens and the destinations whose screens are in the build. */
fun NavGraphBuilder.appDestinations(navController: NavHostController) {
    composable(AuthScreen.route) { SignInScreen() }
    composable(MainScreen.route) { MainScreenContent(navController) }
    composable("notifications") {
        NotificationsScreen(onBack = { o_2(navController, 0).invoke() }, onOpenRoute = { navController.navigate(it) })
    }
    plannerDestinations(navController)
    libraryDestinations(navController)
    readerDestinations(navController)
    generationDestinations(navController)
    composable("agent") { AgentScreen(enabled = true) }
    chatDestinations(navController)
    accountDestinations(navController)
    teacherDestinations(navController)
}

/** The account's destinations: challenges and their boards (until ComposableDestination comes in). */
fun NavGraphBuilder.accountDestinations(nc: NavHostController) {
    composable("challenges") { app.challenge.ChallengesScreen(onOpen = { nc.navigate("challenge/$it") }) }
    composable("challenge/{id}") { e -> app.challenge.LeaderboardScreen(e.arguments?.getString("id") ?: "") { nc.popBackStack() } }
}

/** The document page, the document picker and a workspace item (until ComposableDestination comes in: its 1, 10 and 11). */
fun NavGraphBuilder.libraryDestinations(nc: NavHostController) {
    composable("doc/{docId}") { e ->
        val docId = e.arguments?.getString("docId") ?: ""
        // DocumentRouteAction's routes (it waits for ComposeUtils' route builders): chat, summary, quiz and diagram
        // on the picked range, the reader at its first page.
        val scoped = { kind: String -> { r: Any? -> nc.navigate(kind + ((r as PageScope?)?.let { "?from=${it.pageFrom}&to=${it.pageTo}" } ?: "")) } }
        ContentScreens.documentScreen(docId, o_2(nc, 8), scoped("chat/doc/$docId"), scoped("doc/$docId/summary"), scoped("doc/$docId/quiz"),
            scoped("doc/$docId/diagram")) { page -> nc.navigate("doc/$docId/read" + (page?.let { "?page=$it" } ?: "")) }
    }
    composable("docs/pick") { ContentScreens.pickerScreen(0, o_2(nc, 11)) { nc.navigate("doc/$it") } }
    composable("item/{id}") { e -> ContentScreens.itemScreen(e.arguments?.getString("id") ?: "", o_2(nc, 18)) }
}

/** The document chat (until ComposableDestination comes in: its 0, on a document, and 24, on a plan). */
fun NavGraphBuilder.chatDestinations(nc: NavHostController) {
    composable("chat/doc/{docId}?from={from}&to={to}&q={q}") { e ->
        val a = e.arguments
        val from = a?.getString("from")?.toIntOrNull()
        val to = a?.getString("to")?.toIntOrNull()
        LocaleManager.pageScreen(0, 8, if (from != null && to != null) PageScope(from, to) else null, a?.getString("docId"), null, a?.getString("q"), o_2(nc, 7))
    }
    composable("chat/plan/{planId}") { e -> LocaleManager.pageScreen(0, 19, null, null, e.arguments?.getString("planId"), null, o_2(nc, 0)) }
}

/** The planner's, quizzes' and reviews' destinations (until ComposableDestination comes in: its 7, 12–16 and 18). */
fun NavGraphBuilder.plannerDestinations(nc: NavHostController) {
    val back = o_2(nc, 0)
    val range = { kind: String -> { doc: String, from: Any?, to: Any? -> nc.navigate("doc/$doc/$kind?from=${from ?: ""}&to=${to ?: ""}") } }
    composable("planner") { PlannerComposables.PlannerRoute({ nc.navigate("plan/$it") }, {}, {}) }
    composable("plan/{planId}") { e -> PlannerComposables.PlanScreen(e.arguments?.getString("planId") ?: "", { nc.navigate("session/$it") }, back, { nc.navigate("plan/$it/exam") }) }
    composable("plan/{planId}/exam") { e -> PlanExamScreen(e.arguments?.getString("planId") ?: "", back) }
    composable("session/{sessionId}") { e ->
        LocaleManager.sessionScreen(e.arguments?.getString("sessionId") ?: "", { nc.navigate("quiz/$it") }, o_2(nc, 23), range("read"), range("summary"),
            range("diagram"), { doc, from, to -> nc.navigate("chat/doc/$doc?from=${from ?: ""}&to=${to ?: ""}") }, { nc.navigate("chat/plan/$it") },
            { nc.navigate("plan/$it") }, back)
    }
    composable("review") { PlannerComponents.PlannerRoute(back) }
    composable("quiz/{quizId}") { e -> PlannerComposables.contentScreen(6, 10, null, "", e.arguments?.getString("quizId") ?: "", null, back) }
    composable("doc/{docId}/quiz") { e -> PlannerComposables.contentScreen(0, 12, null, e.arguments?.getString("docId") ?: "", null, null, back) }
}

/** The reader's destinations (until ComposableDestination comes in: its 2, 3, 5 and 22). */
fun NavGraphBuilder.readerDestinations(nc: NavHostController) {
    val back = o_2(nc, 0)
    val savedPages = { nc.navigate("saved_pages") }
    // Asking about a page opens the document chat on that page with the question.
    val chat = { doc: String, scope: Any?, q: Any? ->
        val pages = scope as PageScope
        val route = "chat/doc/$doc?from=${pages.pageFrom}&to=${pages.pageTo}" + (q as String?)?.trim()?.takeIf { it.isNotEmpty() }?.let { "&q=" + Uri.encode(it) }.orEmpty()
        if (nc.graph.matchDestination(route) != null) nc.navigate(route)
    }
    val readArgs = listOf(
        navArgument("page") { type = NavType.IntType; defaultValue = 0 },
        navArgument("from") { type = NavType.StringType; nullable = true },
        navArgument("to") { type = NavType.StringType; nullable = true },
    )
    composable("doc/{docId}/read?page={page}&from={from}&to={to}", arguments = readArgs) { e ->
        val args = e.arguments
        AnnotationMapper.annotate(args?.getString("docId") ?: "", back, args?.getInt("page")?.takeIf { it > 0 }, false, null, null, chat,
            args?.getString("from")?.toIntOrNull(), args?.getString("to")?.toIntOrNull(), null, savedPages)
    }
    composable("output/{outputId}") { e -> AnnotationMapper.annotate(e.arguments?.getString("outputId") ?: "", back, null, true, null, null, null, null, null, null) }
    composable("summary/{summaryId}") { e ->
        AnnotationMapper.annotate(e.arguments?.getString("summaryId") ?: "", back, null, true, ResultSource.SUMMARY, stringResource(R.string.gen_summary_title), null, null, null, null)
    }
    composable("saved_pages") { AnnotationMapper.annotationScreen { doc, page -> nc.navigate("doc/$doc/read?page=$page") } }
}

/** The summary and diagram screens (until ComposableDestination comes in: its 6, 8 and 9). */
fun NavGraphBuilder.generationDestinations(nc: NavHostController) {
    val back = o_2(nc, 0)
    val pages = { e: androidx.navigation.NavBackStackEntry ->
        e.arguments?.getString("from")?.toIntOrNull()?.let { from -> PageScope(from, e.arguments?.getString("to")?.toIntOrNull() ?: from) }
    }
    // The reader's route comes in with the reader; until then the action does nothing.
    val reader = { doc: String, page: Int? ->
        val route = "doc/$doc/read" + (page?.let { "?page=$it" } ?: "")
        if (nc.graph.matchDestination(route) != null) nc.navigate(route)
    }
    composable("doc/{docId}/summary?from={from}&to={to}") { e -> viewContent(ViewMode.SUMMARY, e.arguments?.getString("docId") ?: "", pages(e), null, reader, back) }
    composable("doc/{docId}/diagram?from={from}&to={to}") { e -> viewContent(ViewMode.DIAGRAM, e.arguments?.getString("docId") ?: "", pages(e), null, null, back) }
    composable("diagram/{diagramId}") { e -> viewContent(ViewMode.DIAGRAM, "", null, e.arguments?.getString("diagramId") ?: "", null, back) }
}

/** The teacher's exams and one exam (until ComposableDestination comes in: its 19 and 20). */
fun NavGraphBuilder.teacherDestinations(nc: NavHostController) {
    composable(app.planner.exam.TEACHER_ROUTE) {
        PlannerComponents.PlannerTeacherScreen(onCreated = o_2(nc, 28), onOpenExam = { nc.navigate(app.planner.exam.teacherExamRoute(it)) })
    }
    composable(app.planner.exam.TEACHER_EXAM_ROUTE) { e -> PlannerComponents.TeacherExamDetailScreen(e.arguments?.getString("id") ?: "", o_2(nc, 29)) }
}

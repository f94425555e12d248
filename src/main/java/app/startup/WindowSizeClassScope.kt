package app.startup

import a0.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import app.auth3.SignInScreen
import app.messaging.RegistrarScopes
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.AnnotationMapper
import app.navigation.AuthScreen
import app.navigation.MainScreen
import app.navigation.ACCOUNT_ROUTE
import app.navigation.ComposableDestination
import app.navigation.LocalNavController
import app.navigation.PersonIcon
import app.navigation.TeacherRoleLambda
import app.notifications.NotificationsScreen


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
    CompositionLocalProvider(LocalNavController provides navController) {
        NavHost(navController, startDestination = start) { appDestinations(navController) }
    }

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

/**
 * The route table: sign-in, the tutor, the notifications and the challenges, and the first commit's
 * destinations, each drawn by [ComposableDestination] with its index (routes from the navigate
 * calls of the destinations' actions).
 */
fun NavGraphBuilder.appDestinations(navController: NavHostController) {
    composable(AuthScreen.route) { SignInScreen() }
    composable("notifications") {
        NotificationsScreen(onBack = { o_2(navController, 0).invoke() }, onOpenRoute = { navController.navigate(it) })
    }
    composable("agent") { com.selvidor.app.feature.agent.AgentScreenComposable(0, true).invoke(androidx.compose.runtime.currentComposer, 0) }
    composable("challenges") { app.challenge.ChallengesScreen(onOpen = { navController.navigate("challenge/$it") }) }
    composable("challenge/{id}") { e -> app.challenge.LeaderboardScreen(e.arguments?.getString("id") ?: "") { navController.popBackStack() } }
    val range = "from={from}&to={to}"
    val rangeArgs = listOf(
        navArgument("from") { type = NavType.StringType; nullable = true },
        navArgument("to") { type = NavType.StringType; nullable = true },
    )
    val routes = listOf(
        "chat/doc/{docId}?$range&q={q}", "doc/{docId}", "doc/{docId}/read?page={page}&$range", "output/{outputId}", MainScreen.route,
        "summary/{summaryId}", "diagram/{diagramId}", "doc/{docId}/quiz?$range", "doc/{docId}/summary?$range", "doc/{docId}/diagram?$range",
        "docs/pick", "item/{id}", "planner", "plan/{planId}", "plan/{planId}/exam",
        "session/{sessionId}", "review", "settings", "quiz/{quizId}", TeacherRoleLambda.TEACHER_ROUTE,
        "teacher/exam/{id}", ACCOUNT_ROUTE, AnnotationMapper.SAVED_PAGES_ROUTE, PersonIcon.route, "chat/plan/{planId}",
    )
    routes.forEachIndexed { index, route ->
        // The reader's page is a number (0: none); the ranges are optional.
        val args = if (index == 2) rangeArgs + navArgument("page") { type = NavType.IntType; defaultValue = 0 } else if ("{from}" in route) rangeArgs else emptyList()
        val destination = ComposableDestination(navController, index)
        composable(route, arguments = args) { entry -> destination(this, entry) }
    }
}

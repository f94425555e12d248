package app.navigation

import android.content.Context
import androidx.navigation.compose.n_2

/** The signed-out start: the Google sign-in screen. */
object AuthScreen {
    const val route = "auth"
}

/** The signed-in home: the tabs and their bottom bar. */
object MainScreen {
    const val route = "main"
}

/** The account screen (destination 21), opened from the profile. */
const val ACCOUNT_ROUTE = "account"

/** The nav host's controller, for the screens a destination draws (the main screen's tabs, the reader's saved pages). */
val LocalNavController = androidx.compose.runtime.staticCompositionLocalOf<androidx.navigation.NavHostController?> { null }

object AppNavigation {
    /** The route of a screen object (AuthScreen, MainScreen) or a route string. */
    fun routeOf(screen: Any): String = when (screen) {
        AuthScreen -> AuthScreen.route
        MainScreen -> MainScreen.route
        else -> screen.toString()
    }

    /**
     * Opens [screen] as the only entry: everything on the back stack is dropped, so Back from
     * there leaves the app (sign-in after sign-out, the main screen after sign-in).
     */
    @JvmStatic
    fun navigateClearingStack(navController: b3.q_2, screen: Any) {
        navController.navigate(routeOf(screen)) {
            popUpTo(navController.graph.id) { inclusive = true }
            launchSingleTop = true
        }
    }

    /** The encrypted preferences file "selvidor_auth" (wiped and made again when unreadable). */
    @JvmStatic
    fun createStore(context: Context): Any? = n_2(context, 1).invoke()
}

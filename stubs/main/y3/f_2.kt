// Stand-in for the R8-merged static holder y3.f_2, library members only: F = navigation-compose
// NavHost(navController, graph, modifier, contentAlignment, enter, exit, popEnter, popExit) for
// callers that hold the composer.
package y3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object f_2 {
    @JvmStatic
    fun F(
        navController: b3.c0_2,
        graph: b3.z_2,
        modifier: m0.m_2?,
        contentAlignment: Any?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        composer: b0.i_2,
        changed: Int,
        default: Int,
    ) {
        (composer as Composer).runComposable {
            NavHost(
                navController as NavHostController,
                graph as NavGraph,
                if (default and 4 != 0) Modifier else (modifier as? Modifier ?: Modifier),
                contentAlignment,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
            )
        }
    }
}

// Stand-in for the R8-merged static holder y3.f_2, library members only: F = navigation-compose
// NavHost(navController, graph, modifier, contentAlignment, enter, exit, popEnter, popExit) for
// callers that hold the composer; x_2 = a cached icon (Filled.ExpandMore, built by its callers);
// z1/B1/A1 = icon getters.
// Left out (app composables whose bodies the callers do not show): k, i0, b0, a, V, B, N, f0.
package y3

import androidx.compose.material.icons.namedIcon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object f_2 {
    @JvmField var x_2: v0.e_2? = null

    /** Icons getters: the PDF file, send and quiz icons. */
    @JvmStatic fun z1(): ImageVector = namedIcon("Outlined.PictureAsPdf")
    @JvmStatic fun B1(): ImageVector = namedIcon("AutoMirrored.Filled.Send", autoMirror = true)
    @JvmStatic fun A1(): ImageVector = namedIcon("Outlined.Quiz")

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

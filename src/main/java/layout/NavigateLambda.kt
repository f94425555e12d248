package layout

import androidx.navigation.NavHostController

/** A destination's navigation action with no argument; [mode] 13 (the account screen) and any other go back. */
class NavigateLambda(private val mode: Int, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

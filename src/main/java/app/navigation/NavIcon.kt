package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector
import com.selvidor.app.R

/** One tab of the main screen's bottom bar: its route, label and icon. */
sealed class NavIcon(val route: String, val label: Int, val icon: ImageVector)

object FirstNavIcon : NavIcon("home", R.string.nav_home, Icons.Filled.Home)

object SecondNavIcon : NavIcon("library", R.string.nav_library, Icons.Filled.Folder)

object FourthNavIcon : NavIcon("planner", R.string.nav_planner, Icons.Filled.DateRange)

object FifthNavIcon : NavIcon("profile", R.string.nav_profile, Icons.Filled.Person)

/** The profile, also opened on its own (from the planner, a notification). */
object PersonIcon {
    val route: String get() = FifthNavIcon.route
}

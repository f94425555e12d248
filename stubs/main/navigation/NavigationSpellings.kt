// Stand-ins for androidx.navigation types under invented spellings: NavEntry / StackEntry =
// NavBackStackEntry, NavigationHandler = the NavController step that puts an entry on the back
// stack, NavigatorBase = a Navigator (its state()).
package navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState

interface StackEntry

interface NavEntry : StackEntry {
    val id: String
    val destination: NavDestination
}

interface NavigationHandler {
    fun handle(destination: NavDestination, args: Bundle?, entry: NavEntry, added: List<*>)
}

interface NavigatorBase {
    fun state(): NavigatorState
}

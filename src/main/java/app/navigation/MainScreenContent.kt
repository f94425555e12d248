package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.progress.AppLogger
import app.update.mediaListProvider
import com.selvidor.app.R

/**
 * The signed-in home: the selected tab above a five-slot bottom bar (home, library, an empty
 * middle slot, planner, profile) and the notifications bell. [onOpenDocument] opens a document's
 * page, [onOpenItem] a workspace item, [onNotifications] the notifications, [onAgent] the tutor,
 * [onReview] today's review.
 */
@Composable
fun MainScreenContent(
    navController: NavHostController,
    onOpenDocument: (Any?) -> Unit,
    onOpenItem: (Any?) -> Unit,
    onNotifications: () -> Any?,
    onAgent: () -> Any?,
    onReview: () -> Any?,
) {
    val tabs = remember { mediaListProvider() }
    // The selected tab is kept in this screen's back stack entry, so coming back to it shows that tab again.
    val saved = (androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as androidx.navigation.NavBackStackEntry).savedStateHandle
    val selected = saved.getStateFlow("tab", 0).collectAsState().value
    val current = tabs[selected] ?: tabs.first { it != null }!!
    val messages = AppLogger.messages.collectAsState().value
    // A message belongs to the tab it came on: those logged before this tab was chosen are not shown.
    val shownFrom = remember(selected) { AppLogger.counter.get() }
    Scaffold(
        topBar = {
            Row {
                Text(stringResource(current.label), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                app.notifications.NotificationBell { onNotifications() }
            }
        },
        bottomBar = {
            NavigationBar {
                tabs.forEachIndexed { index, tab ->
                    if (tab == null) {
                        // The middle slot is left empty.
                        Spacer(Modifier.weight(1f))
                    } else {
                        NavigationBarItem(
                            selected = index == selected,
                            onClick = { saved["tab"] = index },
                            icon = { Icon(tab.icon, contentDescription = null) },
                            label = { Text(stringResource(tab.label)) },
                        )
                    }
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            MainTabContent(current, navController, onOpenDocument, onOpenItem, onAgent, onReview) { tab -> saved["tab"] = tabs.indexOf(tab) }
            // The app's last message (a tip, an upload's note, a failed call), on whichever tab is shown.
            messages.lastOrNull()?.takeIf { it.id > shownFrom }?.let { Text(it.text, Modifier.align(Alignment.BottomCenter), style = MaterialTheme.typography.labelSmall) }
        }
    }
}

/** The screen of one tab; a tab whose screen is not in the build yet shows its title only. */
@Composable
fun MainTabContent(tab: NavIcon, navController: NavHostController, onOpenDocument: (Any?) -> Unit, onOpenItem: (Any?) -> Unit, onAgent: () -> Any?, onReview: () -> Any?, onOpenTab: (NavIcon) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        when (tab) {
            FirstNavIcon -> com.selvidor.app.feature.home.HomeScreen(onOpenDocument, { navController.navigate("docs/pick") }, { onAgent() }, { onReview() })
            // The library's upgrade opens the plans on the profile tab.
            SecondNavIcon -> app.library.ui.LibraryRoute(onOpenDocument, onOpenItem) { onOpenTab(FifthNavIcon) }
            FourthNavIcon -> com.selvidor.app.feature.planner.PlannerComposables.PlannerRoute({ navController.navigate("plan/$it") }, {}, {})
            FifthNavIcon -> {
                app.planner.ui2.ProfileScreen(TeacherRoleLambda(navController, 0))
                androidx.compose.material3.TextButton(onClick = { navController.navigate("challenges") }) { Text(stringResource(R.string.chal_list_title)) }
                // The account's own screen (destination 21).
                androidx.compose.material3.TextButton(onClick = { navController.navigate(ACCOUNT_ROUTE) }) { Text(stringResource(R.string.profile_section_account)) }
            }
            else -> Text(stringResource(tab.label), style = MaterialTheme.typography.headlineSmall)
        }
    }
}

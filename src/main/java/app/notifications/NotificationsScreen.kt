/*
 * Shows the latest notifications and reloads them whenever the `reloads` counter goes up. The list
 * loads through the repository's `fetchDay` with [LIMIT]; each tap, and the header button shown
 * while any item is unread, call the repository and then bump `reloads`, so the list is fetched
 * again after each call. A row's tap also hands its non-blank `route` string to `onOpenRoute`.
 */
package app.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.api.PlanRepositoryImpl
import app.challenge.StudyCardContent
import app.planner.model.AppNotification
import app.theme.LocalExtendedColors
import app.ui.progress.LocalConfig
import com.selvidor.app.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The notifications list ("notifications" route): the latest [LIMIT] notifications, newest first,
 * unread ones marked; tapping one marks it read and opens the screen its `route` names, if any.
 */
@Composable
fun NotificationsScreen(onBack: () -> Unit, onOpenRoute: (String) -> Unit) {
    val repository = LocalConfig.LocalNotificationSnapshot.current as PlanRepositoryImpl
    val scope = rememberCoroutineScope()
    var items by remember { mutableStateOf<List<AppNotification>?>(null) }
    var failed by remember { mutableStateOf(false) }
    var reloads by remember { mutableIntStateOf(0) }
    // Keyed on `reloads`, so each increment cancels and restarts the fetch. A failure sets
    // `failed` but keeps any list already loaded; a success clears `failed`.
    LaunchedEffect(reloads) {
        repository.fetchDay(LIMIT)
            .onSuccess { items = it; failed = false }
            .onFailure { failed = true }
    }
    Column {
        Row {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.notif_back_cd))
            }
            Text(stringResource(R.string.notif_title), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            // A null list counts as empty here, so the button stays hidden until something is
            // loaded and at least one item is unread.
            if (items.orEmpty().any { !it.read }) {
                // `refreshPlans` finishes before `reloads++`, so the refetch sees the result of
                // the call.
                TextButton(onClick = { scope.launch { repository.refreshPlans(); reloads++ } }) { StudyCardContent(6, LocalExtendedColors.current).draw(this) }
            }
        }
        val list = items
        // The retry button shows only when nothing has loaded yet. If a later reload fails, the
        // old list stays on screen. Null without a failure means the first fetch is still running,
        // and nothing is drawn.
        when {
            failed && list == null -> TextButton(onClick = { reloads++ }) { StudyCardContent(5, LocalExtendedColors.current).draw(this) }
            list == null -> Unit
            list.isEmpty() -> {
                Text(stringResource(R.string.notif_empty_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.notif_empty_sub))
            }
            else -> LazyColumn {
                // Keying rows by id keeps each row tied to its notification when a reload reorders
                // the list.
                items(list, key = { it.id }) { notification ->
                    Column(
                        Modifier.fillMaxWidth().clickable {
                            // UNDISPATCHED runs the coroutine inline up to its first suspension,
                            // before the route is handed on below. NonCancellable lets the
                            // repository call finish even if leaving the screen cancels `scope`.
                            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                                if (!notification.read) withContext(NonCancellable) { repository.fetchPlanById(notification.id) }
                                reloads++
                            }
                            (notification.data["route"] as? String)?.takeIf { it.isNotBlank() }?.let(onOpenRoute)
                        }.padding(12.dp),
                    ) {
                        // The leading bullet is the only mark of an unread row.
                        Text(
                            (if (notification.read) "" else "• ") + notification.title,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        notification.body?.let { Text(it) }
                    }
                }
            }
        }
    }
}

/**
 * The most notifications one fetch asks for.
 */
private const val LIMIT = 50

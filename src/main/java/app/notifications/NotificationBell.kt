package app.notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.api.PlanRepositoryImpl
import app.ui.progress.LocalConfig
import com.selvidor.app.R

/**
 * The app bar's bell: opens the notifications, with the unread count as a badge. The count is
 * asked for each time the bell is shown and follows the repository's count as items are read.
 */
@Composable
fun NotificationBell(onClick: () -> Unit) {
    val repository = LocalConfig.LocalNotificationSnapshot.current as PlanRepositoryImpl
    val unread by repository.state.collectAsState()
    LaunchedEffect(repository) { repository.fetchSettings() }
    IconButton(onClick = onClick) {
        BadgedBox(badge = { if (unread > 0) Badge { Text(if (unread > 99) "99+" else unread.toString()) } }) {
            Icon(Icons.Filled.Notifications, contentDescription = stringResource(R.string.notif_title))
        }
    }
}

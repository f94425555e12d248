package app.challenge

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.selvidor.app.R

/**
 * A challenge's page: its title, the user's rank and points (and live progress while it runs),
 * then the leaderboard, the user's own row marked.
 */
@Composable
fun LeaderboardScreen(challengeId: String, onBack: () -> Unit) {
    val documents = app.ui.progress.LocalConfig.LocalSyncSnapshot.current as app.api.DocumentSyncRepository
    val vm: LeaderboardViewModel = viewModel(
        key = "leaderboard/$challengeId",
        factory = viewModelFactory { initializer { LeaderboardViewModel(app.annotation.ReaderDocuments(documents), challengeId) } },
    )
    val state by vm.state.collectAsState()
    val me = state.board.firstOrNull { it.isMe }
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            Row {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.notif_back_cd)) }
                Text(state.challenge?.title.orEmpty(), style = MaterialTheme.typography.titleLarge)
            }
            Column(Modifier.padding(horizontal = 20.dp)) {
                state.challenge?.let { Text(it.subject + " · " + it.timingLabel) }
                me?.let {
                    Text(stringResource(R.string.chal_your_rank) + ": " + it.rank)
                    Text(stringResource(R.string.chal_your_points) + ": " + it.points)
                }
                state.liveProgress?.let { Column { ChallengeStatsContent(it, app.theme.LocalExtendedColors.current, 1)(this) } }
            }
        }
        items(state.board, key = { it.id }) { entry ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
                Text("${entry.rank}. ${entry.name}", Modifier.weight(1f), fontWeight = if (entry.isMe) FontWeight.Bold else null)
                Text(entry.points.toString())
            }
        }
    }
}

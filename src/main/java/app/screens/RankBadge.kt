package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A rank shown as "#[rank]". */
@Composable
fun RankBadge(rank: Int) {
    Text("#$rank")
}

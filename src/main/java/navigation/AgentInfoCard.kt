package navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card showing its [index]; tapping it as a whole runs [onClick]. [flags] are handed on unused. */
@Composable
fun AgentInfoCard(index: Int, flags: Int, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) { Text(index.toString()) }
}

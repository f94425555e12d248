package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A screen's header and footer, as the shared content lambdas draw them. */
object LayoutHelpers {
    /** A header: a back arrow ([onBack]) and the [title]. */
    @JvmStatic
    @Composable
    fun header(title: String, onBack: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_back)) }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
    }

    /** A footer: one text button labelled [label] that runs [onClick]. */
    @JvmStatic
    @Composable
    fun footer(label: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(label) }
    }
}

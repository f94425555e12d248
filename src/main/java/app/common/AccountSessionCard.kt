package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.planner.ui2.LabelValueRow
import app.theme.LocalExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.AppCard
import com.selvidor.app.feature.planner.PlannerComponents

/** How the account signs in: with Google, and that the session is secured by it. */
@Composable
fun AccountSessionCard(modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    AppCard(modifier = modifier.fillMaxWidth()) {
        Column {
            LabelValueRow(stringResource(R.string.profile_login_method), "Google")
            Text(stringResource(R.string.profile_secure_google), color = c.inkFaint, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** A byte count for people: B, KB, MB or GB. */
fun formatBytes(bytes: Long): String = PlannerComponents.formatBytes(bytes)

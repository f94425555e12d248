/*
 * Draws one of two card bodies into a caller's column: an empty-documents state with a gradient
 * icon, title, message and call-to-action button, or a plan-upgrade recommendation with an accent
 * icon and full-width button. The private constructor holds kind, and the two public constructors
 * differ only in parameter order, setting kind 0 or kind 1. Both layouts take their colors from
 * the passed palette and route the button click to onAction.
 */
package app.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.theme.ExtendedColors
import app.theme.CardSpacing
import app.library.icons.emptyDocsIcon
import app.planner.compose.emojiEventsIcon

// مكوّن واحد يقوم برسم حالات متعددة حسب الحاجة
class EmptyPlanCard private constructor(
    private val kind: Int,
    private val palette: ExtendedColors,
    private val onAction: () -> Unit
) {

    // نسخة للمستندات الفارغة
    constructor(palette: ExtendedColors, onAction: () -> Unit, @Suppress("UNUSED_PARAMETER") changed: Int) : this(0, palette, onAction)

    // نسخة لتوصية ترقية الخطة
    constructor(onAction: () -> Unit, @Suppress("UNUSED_PARAMETER") changed: Int, palette: ExtendedColors) : this(1, palette, onAction)

    @Composable
    fun ColumnScope.content(@Suppress("UNUSED_PARAMETER") changed: Int) {
        // Only kind 0 gets the empty-documents layout; every other value falls through to the
        // upgrade layout.
        if (kind == 0) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = CardSpacing.extraLarge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clip comes before background, so the gradient is painted inside the 28 dp
                // rounded corners rather than as a square.
                Box(
                    modifier = Modifier.size(84.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .background(Brush.linearGradient(palette.gradient)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = emptyDocsIcon(),
                        modifier = Modifier.size(40.dp),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.height(CardSpacing.large))
                Text(
                    text = stringResource(R.string.docs_empty_title),
                    color = palette.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(CardSpacing.small))
                // The fixed 280 dp width makes the centered message wrap into a narrower block
                // inside the full-width column.
                Text(
                    text = stringResource(R.string.docs_empty_message),
                    color = palette.textSecondary,
                    modifier = Modifier.width(280.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(CardSpacing.large))
                // The onAction passed to the constructor runs on click.
                Button(onClick = onAction) {
                    Text(text = stringResource(R.string.docs_empty_action))
                }
            }
        } else {
            // In this branch the Row, spacer and button are emitted straight into the caller's
            // ColumnScope, so they stack vertically with no wrapping column.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(42.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(palette.accentBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(imageVector = emojiEventsIcon(), contentDescription = null, tint = palette.accent)
                }
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text all the row width left after the 42 dp box and the 12
                // dp spacer, so long text wraps instead of pushing them aside.
                Text(
                    text = stringResource(R.string.plans_upgrade_recommend),
                    color = palette.textPrimary,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The button spans the full column width and sits 12 dp below the row.
            Button(onClick = onAction, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.plans_upgrade_action))
            }
        }
    }
}

/*
 * Renders a diagram note as a title bar above a scrolling body, and can also show it inside a
 * dimmed bottom sheet. Content builds a header row with the note title and a circular close button
 * that calls onClose. Below the header, a LazyColumn shows the note's overview text. Sheet draws a
 * translucent ink backdrop and anchors a rounded surface to the bottom, and that surface hosts
 * Content. All colors come from the injected ExtendedColors.
 */
package app.diagram

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.planner.model.DiagramNote
import app.theme.ExtendedColors
import app.theme.CardSpacing
import app.locale.LocaleManager

internal class DiagramNoteContent(private val colors: ExtendedColors, private val onClose: () -> Unit, private val navigator: DiagramNote) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start =
                        CardSpacing.large, top = CardSpacing.medium, end = CardSpacing.small, bottom = CardSpacing.extraSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take all the width the button leaves, which keeps the
                // close button at the row's end.
                Text(
                    stringResource(R.string.gen_diagram_note_title),
                    modifier = Modifier.weight(1f),
                    color = colors.ink,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The 40dp circle is the touch target for the close button. Clipping before
                // clickable keeps the ripple inside the circle.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    // Prefer the localized context, fall back to the application one
                    val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                    // If neither context is set, this throws IllegalArgumentException during
                    // composition, so LocaleManager must be initialized before the note is shown.
                    requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
                    // The description comes from the LocaleManager context rather than
                    // stringResource, so this label follows that context's locale.
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = context.getString(R.string.gen_diagram_view_close),
                        modifier = Modifier.size(22.dp),
                        tint = colors.inkSoft,
                    )
                }
            }
            // weight(1f) gives the list the height left below the header, so the list scrolls
            // inside the fixed column instead of pushing past it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    start = CardSpacing.large, top = CardSpacing.extraSmall, end = CardSpacing.large, bottom = CardSpacing.extraLarge,
                ),
                verticalArrangement = Arrangement.spacedBy(CardSpacing.medium),
            ) {
                // The whole overview is a single item, so long text scrolls as one block.
                item { Text(navigator.overview, color = colors.ink) }
            }
        }
    }

    /** Dimmed backdrop with the note content in a bottom sheet-like surface. */
    @Composable
    fun Sheet() {
        // BottomCenter alignment pins the sheet to the bottom edge over the scrim.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.ink.copy(alpha = 0.45f)),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.82f),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                color = colors.surface,
            ) {
                Content()
            }
        }
    }
}

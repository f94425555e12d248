/*
 * Builds the bookmark editing card: a colored priority indicator beside the page label, a one-line
 * note field, a row of priority chips, and open, delete and save buttons. The note text and the
 * priority live in the caller's MutableState objects. Every edit therefore writes straight back to
 * the caller, and the card reads its current values from those same objects on each recomposition.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.pdf.model.Priority
import app.locale.localizeDigits
import app.annotation.text
import app.theme.CardSpacing
import app.ui.PriorityChip
import com.selvidor.app.R

// Mode 0 draws the bookmark card body; any other mode draws the card surface around it.
@Composable
fun drawContent(mode: Int,
                bookmark: Bookmark,
                colors: ReaderPalette,
                textState: MutableState<String>,
                priorityState: MutableState<Priority>,
                leadingAction: () -> Unit,
                trailingAction: () -> Unit,
                fabAction: () -> Unit) {
    when (mode) {
        0 -> Column(Modifier.padding(CardSpacing.contentPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The indicator width is a fraction of this 20 dp height. Ordinal 0 gives 11 dp,
                // ordinal 1 gives 15.6 dp, and every higher ordinal gives a 20 dp square.
                val indicatorHeight = 20f
                // The priority indicator grows wider with the priority.
                val widthFraction = when (priorityState.value.ordinal) {
                    0 -> 0.55f
                    1 -> 0.78f
                    else -> 1.0f
                }
                // Only the left corners are rounded. The fill is the bookmark's color name mapped
                // to an ARGB value by BookmarkColors.
                Box(
                    Modifier
                        .size((widthFraction * indicatorHeight).dp, indicatorHeight.dp)
                        .clip(RoundedCornerShape(topStart = 3.dp, bottomStart = 3.dp))
                        .background(Color(BookmarkColors.argb(bookmark.colorName)))
                )
                Spacer(Modifier.width(CardSpacing.itemSpacing))
                // The page number string passes through localizeDigits before it is placed into
                // the formatted resource string.
                Text(
                    text = stringResource(
                        R.string.reader_bookmark_on_page,
                        localizeDigits(bookmark.page.toString())
                    ),
                    color = colors.text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Spacer(Modifier.height(CardSpacing.itemSpacing))
            // Every keystroke writes the new text into textState, so the field only ever shows
            // what that state holds.
            TextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.reader_bookmark_note)) },
                singleLine = true,
            )
            Spacer(Modifier.height(CardSpacing.itemSpacing))
            Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.chipSpacing)) {
                // There is one chip for each Priority value, in declaration order. The chip equal
                // to the current state is shown as selected, and tapping any chip replaces the
                // state.
                for (priority in Priority.values()) {
                    PriorityChip(priority, priority == priorityState.value) {
                        priorityState.value = priority
                    }
                }
            }
            Spacer(Modifier.height(CardSpacing.itemSpacing))
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = leadingAction) {
                    Text(stringResource(R.string.reader_bookmark_open))
                }
                // The weighted spacer pushes delete and save to the trailing edge and leaves open
                // alone at the start.
                Spacer(Modifier.weight(1f))
                TextButton(onClick = trailingAction) {
                    Text(stringResource(R.string.reader_bookmark_delete))
                }
                // Save only fires fabAction. Nothing here stores textState or priorityState, so
                // the caller must read them itself.
                TextButton(onClick = fabAction) {
                    Text(stringResource(R.string.reader_bookmark_save))
                }
            }
        }
        else -> Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(colors.surface.toULong()),
            tonalElevation = 2.dp,
        ) {
            // Calling itself with mode 0 reuses the same body and passes every state and action
            // through unchanged, so the wrapped card behaves like the bare one.
            drawContent(0, bookmark, colors, textState, priorityState, leadingAction, trailingAction, fabAction)
        }
    }
}

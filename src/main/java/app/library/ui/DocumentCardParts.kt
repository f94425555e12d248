package app.library.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.ExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents

// The pieces DocumentCardContent draws with: the file kinds' icons, the date and size line, the
// state badge and the too-many-pages action's label.

/** A PDF's icon. */
internal fun documentIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.PictureAsPdf")

/** A Word file's icon. */
internal fun documentIconAlt(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.Description")

/** The card's date and size line, in the app language's digits. */
internal fun formatMetaLine(line: String): String = app.locale.localizeDigits(line)

/** The day of an ISO instant in this device's zone; a text that is no instant stays as it is. */
internal fun formatDate(iso: String): String =
    runCatching { java.time.Instant.parse(iso).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString() }.getOrDefault(iso)

/** A byte count for people: "512 B", "1.5 MB". */
internal fun formatByteSize(bytes: Long): String = PlannerComponents.formatBytes(bytes)

/** [text] in [content] on [background]. */
@Composable
internal fun StatusBadge(text: String, background: Color, content: Color) =
    PlannerComposables.ColoredLabel(text, background.value.toLong(), content.value.toLong(), currentComposer, 0)

/** The label of the action a document rejected for its page count gets: its split. */
@Composable
internal fun TooManyPagesActionLabel(colors: ExtendedColors) {
    Text(stringResource(R.string.docs_split_action), color = colors.accent)
}

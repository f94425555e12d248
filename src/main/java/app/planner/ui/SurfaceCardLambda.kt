/*
 * Lays out one workspace item as a single row: a tinted icon tile, then a clickable text column
 * with the title and subtitle, then trailing content supplied by the caller. The class holds every
 * value the row needs and draws the row when invoked with a ColumnScope. Colors come from the
 * constructor and from the ExtendedColors palette, and the subtitle text is read from a string
 * resource.
 */
package app.planner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvidor.app.feature.planner.PlannerComponents.plainClickable
import com.selvidor.app.feature.planner.PlannerComposables.SubtitleText
import app.planner.model.WorkspaceItem
import theme.Dimens
import app.theme.ExtendedColors
import util.detailText
import util.displayLabel

/**
 * flags is read as a string resource id by stringResource when the subtitle is drawn.
 */
private class SurfaceCardLambda(
    private val containerColor: Color,
    private val onAction: () -> Unit,
    private val content: @Composable () -> Unit,
    private val iconRes: ImageVector,
    private val color: Color,
    private val item: WorkspaceItem,
    private val palette: ExtendedColors,
    private val flags: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tile is 44 dp, clipped to 14 dp rounded corners and filled with containerColor.
            // The 21 dp icon sits centered in it, which leaves (44 - 21) / 2 = 11.5 dp on each
            // side.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(containerColor),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative.
                Icon(
                    imageVector = iconRes,
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = color,
                )
            }
            Spacer(modifier = Modifier.width(Dimens.spacing))
            // weight(1f) gives this column all the width left after the tile, the spacer and the
            // trailing content, so a long title is truncated instead of pushing the trailing
            // content off the row. Only this column responds to onAction; the tile and the
            // trailing content do not.
            Column(modifier = Modifier.weight(1f).plainClickable(onClick = onAction)) {
                Text(
                    text = item.title,
                    color = palette.ink,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The subtitle pairs the flags string with color and containerColor, the same
                    // two colors the icon tile uses.
                    SubtitleText(stringResource(flags), color, containerColor)
                    val detail = detailText(item.detail)
                    // The detail label is only shown when there is something to show.
                    if (detail.isNotBlank()) {
                        Text(
                            text = displayLabel(detail),
                            color = palette.inkMuted,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // content is drawn last, at the end of the row, and shares the row's vertical
            // centering.
            content()
        }
    }

}

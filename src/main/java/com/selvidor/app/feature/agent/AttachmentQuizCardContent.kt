/*
 * Lays out the body of a quiz attachment card. On the left is a group with an icon, the attachment
 * title and, when known, a question count. On the right is a fixed "view" label. The count comes
 * from the attachment's untyped metadata map.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import model.AgentAttachment
import app.theme.ExtendedColors

/** Card content for a quiz attachment: icon, title, question count and a "view" label. */
@Composable
internal fun ColumnScope.AttachmentQuizCardContent(
    colors: ExtendedColors,
    attachment: AgentAttachment,
) {
    // `SpaceBetween`, together with `weight(1f)` on the left group, fills the row and pushes the
    // view label to the far end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = y3.f_2.A1(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.info,
            )
            // The weight gives the title column all the width left after the icon, so long titles
            // do not crowd out the label.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = attachment.title,
                    color = colors.textPrimary,
                    fontWeight = q1.d0_2.s,
                    style = MaterialTheme.typography.labelMedium,
                )
                // Metadata values are untyped. `as? Number` accepts any numeric type, and a double
                // such as 5.9 is truncated to 5. A missing key or a non-number such as the string
                // "5" gives 0, which hides the count line below.
                val questionsCount = (attachment.metadata["questions_count"] as? Number)?.toInt() ?: 0
                if (questionsCount > 0) {
                    // The count is passed as the format argument of the string resource.
                    Text(
                        text = stringResource(R.string.agent_attachment_quiz_questions, questionsCount),
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        Text(
            text = stringResource(R.string.agent_attachment_quiz_view),
            color = colors.accent,
            fontWeight = q1.d0_2.s,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/*
 * Draws one exam summary as a card row and adds a thin progress bar under the row while work is
 * running. The row holds an optional marker square, a status box, the title above wrapping chips,
 * and a trailing icon. The inProgress flag drives both the spinner inside the status box and the
 * bar below. containerColor and contentColor swap between foreground and background in those two
 * places. exam.status picks the status icon and label, and exam.difficulty, nQuestions and nForms
 * fill the chips; the ExtendedColors palette colors the rest.
 */
package app.planner.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.planner.model.TeacherExamSummary
import app.theme.CardSpacing
import app.theme.ExtendedColors
import com.selvidor.app.R

/**
 * Card content for one teacher exam summary.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExamCardContent(
  inProgress: Boolean,
  containerColor: Color,
  contentColor: Color,
  showIcon: Boolean,
  highlighted: Boolean,
  colors: ExtendedColors,
  exam: TeacherExamSummary,
  elevation: Dp,
) {
  Column {
    val cardPadding = CardSpacing.inset
    // Vertical padding is 3dp more than the gap, and the same pair is passed as start, top, end
    // and bottom.
    val verticalPadding = CardSpacing.gap + 3.dp
    Row(
      modifier = Modifier.padding(
        cardPadding,
        verticalPadding,
        cardPadding,
        verticalPadding,
      ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The leading square is 24dp: emerald with a white merged.i_2.e0() icon when highlighted, an
      // empty paperSunken square otherwise. Its spacer is added only along with it, so no gap is
      // left when showIcon is false.
      if (showIcon) {
        val iconSize = 24.dp
        val backgroundColor = if (highlighted) colors.emerald else colors.paperSunken
        Box(
          modifier = Modifier.size(iconSize).clip(RoundedCornerShape(8.dp)).background(backgroundColor),
          contentAlignment = Alignment.Center,
        ) {
          if (highlighted) {
            Icon(
              imageVector = merged.i_2.e0(),
              contentDescription = null,
              modifier = Modifier.size(15.dp),
              tint = Color.White,
            )
          }
        }
        val spacerWidth = CardSpacing.gap
        Spacer(modifier = Modifier.width(spacerWidth))
      }
      // The 38dp status box fills with contentColor and tints its content with containerColor.
      // While inProgress a spinner replaces the icon. Otherwise status 3 shows merged.i_2.i0() and
      // every other status shows examIcon.
      Box(
        modifier = Modifier.size(38.dp).clip(RoundedCornerShape(12.dp)).background(contentColor),
        contentAlignment = Alignment.Center,
      ) {
        if (inProgress) {
          CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = containerColor,
            strokeWidth = 2.dp,
          )
        } else {
          // Status ordinal 2 is the failed state and gets its own icon.
          Icon(
            imageVector = if (exam.status == 3) merged.i_2.i0() else examIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = containerColor,
          )
        }
      }
      val iconSpacing = CardSpacing.gap + 2.dp
      Spacer(modifier = Modifier.width(iconSpacing))
      // weight(1f) gives the text column all width left after the fixed boxes and trailing icon,
      // so a long title is cut to one line with an ellipsis instead of pushing the icon off the
      // row.
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = exam.title,
          color = colors.inkFaint,
          fontWeight = FontWeight.SemiBold,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(3.dp))
        // Chips wrap onto new lines when they don't fit, 6dp apart across and 4dp between lines.
        FlowRow(
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          // Status ordinal 1 is ready, 2 is failed; anything else is still pending.
          val statusText = when (exam.status - 1) {
            // The match is on status - 1, so raw status 2 shows ready and 3 shows failed; 0, 1 or
            // anything above 3 shows pending.
            1 -> stringResource(R.string.teacher_status_ready)
            2 -> stringResource(R.string.teacher_status_failed)
            else -> stringResource(R.string.teacher_status_pending)
          }
          // elevation is used only by this pill.
          StatusPill(statusText, contentColor, containerColor, elevation)
          val difficultyCode = exam.difficulty
          // The match is exact and case-sensitive: "Easy" or an unknown code falls to else, and
          // the raw string is shown as the label.
          val difficultyLabel = when (difficultyCode) {
            "easy" -> stringResource(R.string.teacher_exam_create_difficulty_easy)
            "hard" -> stringResource(R.string.teacher_exam_create_difficulty_hard)
            "mixed" -> stringResource(R.string.teacher_exam_create_difficulty_mixed)
            "medium" -> stringResource(R.string.teacher_exam_create_difficulty_medium)
            else -> difficultyCode
          }
          TagChip(difficultyLabel, colors.tagBackground, colors.ink)
          val questionCount = exam.nQuestions
          val questionCountText = stringResource(R.string.teacher_exam_detail_question_count, questionCount)
          TagChip(questionCountText, colors.mutedBackground, colors.inkSoft)
          val formCount = exam.nForms
          // Only more than one form adds a chip; 0 or 1 forms add nothing.
          if (formCount > 1) {
            val formText = stringResource(R.string.teacher_exam_create_forms_two)
            TagChip(formText, colors.paperSunken, colors.inkFaint)
          }
        }
      }
      val trailingSpacing = CardSpacing.gap
      Spacer(modifier = Modifier.width(trailingSpacing))
      Icon(
        imageVector = trailingIcon,
        contentDescription = null,
        tint = colors.iconMuted,
      )
    }
    // The 2dp bar sits under the row across the full card width and appears together with the
    // spinner, since both follow inProgress.
    if (inProgress) {
      LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth().height(2.dp),
        color = containerColor,
        trackColor = contentColor,
      )
    }
  }
}

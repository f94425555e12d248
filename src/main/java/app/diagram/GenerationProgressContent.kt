/*
 * Renders the progress panel for a running generation as one centered column. From top to bottom
 * it shows a scaled glyph, a row of step dots with the active dot pulsing, an optional stage
 * label, a status line and an mm:ss elapsed-time chip. At the bottom it shows one of three lines:
 * a reconnect warning, section progress or the plain message. The caller supplies all values,
 * including the shared InfiniteTransition that drives the dot animations and the State holding the
 * glyph scale.
 */
package app.diagram

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.theme.ExtendedColors
import app.theme.Spacing
import java.util.Locale
import app.api.GenerationGlyph
import app.api.SectionProgressBar

@Composable
public fun ColumnScope.GenerationProgressContent(
  state: GenerationState,
  statusText: String?,
  activeStep: Int,
  stepCount: Int,
  elapsedSeconds: Long,
  message: String,
  reconnecting: Boolean,
  sectionCount: Int?,
  sectionIndex: Int?,
  palette: ExtendedColors,
  glyphScale: State<Float>,
  transition: InfiniteTransition,
) {
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    GenerationGlyph(
      state.active,
      Modifier.graphicsLayer {
        // Reading glyphScale inside the graphicsLayer block applies scale changes at the layer
        // stage instead of recomposing the whole column.
        scaleX = glyphScale.value
        scaleY = glyphScale.value
      },
    )
    Spacer(modifier = Modifier.height(Spacing.xl))
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Steps are 1-based: those below activeStep count as done, the one equal to it is active,
      // and the rest are pending.
      for (step in 1..stepCount) {
        val index = step - 1
        val isActive = step == activeStep
        val isDone = step < activeStep
        // An animation is created for every step, but only the active dot reads it. For the other
        // steps the start and target are both 1, so the value never changes.
        val alpha = if (isActive) 0.35f else 1f
        // Each dot pulses with a staggered start so the row reads as a wave.
        val pulse =
          transition.animateFloat(
            initialValue = alpha,
            targetValue = 1f,
            animationSpec =
              infiniteRepeatable(
                tween(durationMillis = 550, delayMillis = index * 120),
                RepeatMode.Reverse,
              ),
            label = "genDot$index",
          )
        // The active dot is drawn larger, 11dp against 9dp.
        val dotSize = if (isActive) 11 else 9
        Box(
          modifier =
            Modifier
              .size(dotSize.dp)
              .clip(CircleShape)
              .background(
                if (isDone) palette.emerald
                else if (isActive) palette.emerald.copy(alpha = pulse.value)
                else palette.emerald.copy(alpha = 0.18f),
              ),
        )
        // Spacers go only between dots, so there is none after the last one.
        if (step < stepCount) Spacer(modifier = Modifier.width(6.dp))
      }
    }
    Spacer(modifier = Modifier.height(Spacing.sm))
    // An activeStep of 0 or below hides the stage label.
    if (activeStep >= 1) {
      Text(
        text = stringResource(R.string.gen_stage_label, activeStep, stepCount),
        color = palette.inkFaint,
        style = MaterialTheme.typography.labelSmall,
      )
    }
    Spacer(modifier = Modifier.height(Spacing.md))
    // A null statusText falls back to the generic processing string.
    Text(
      text = statusText ?: stringResource(R.string.gen_processing),
      color = palette.inkSoft,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(Spacing.md))
    Row(
      modifier =
        Modifier
          .clip(CircleShape)
          .background(palette.paperSunken)
          .padding(horizontal = Spacing.lg, vertical = 6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // For example, 125 seconds gives 2 and 5, which format as "02:05". Past 99 minutes the
      // minutes field widens, so 6000 seconds gives "100:00".
      val minutes = elapsedSeconds / 60
      val seconds = elapsedSeconds % 60
      val elapsed = String.format(Locale.US, "%02d:%02d", minutes, seconds)
      Text(
        text = stringResource(R.string.gen_elapsed_label, elapsed),
        color = palette.inkSoft,
        style = MaterialTheme.typography.labelMedium,
      )
    }
    Spacer(modifier = Modifier.height(4.dp))
    // Reconnecting takes priority over section progress, and section progress takes priority over
    // the plain message.
    if (reconnecting) {
      Text(
        text = stringResource(R.string.gen_reconnecting),
        color = palette.amber,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium,
      )
    } else if (sectionCount != null && sectionCount > 0) {
      // A null index counts as 0, and the value is clamped to 0..sectionCount before it reaches
      // the bar.
      val idx = (sectionIndex ?: 0).coerceIn(0, sectionCount)
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        SectionProgressBar(idx, sectionCount)
        Spacer(modifier = Modifier.height(6.dp))
        // The label is 1-based but capped at the total: index 0 of 4 shows 1, and index 4 of 4
        // shows 4 instead of 5.
        val shown = if (idx + 1 > sectionCount) sectionCount else idx + 1
        Text(
          text = stringResource(R.string.gen_sections_progress, shown, sectionCount),
          color = palette.inkSoft,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.labelMedium,
        )
      }
    } else {
      Text(
        text = message,
        color = palette.inkFaint,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium,
      )
    }
  }
}

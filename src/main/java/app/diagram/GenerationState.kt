package app.diagram

import androidx.compose.ui.graphics.Color

/**
 * What the generation screen shows around a job: its [title], whether the job is running (the
 * glyph pulses while [active]), whether the result is kept in the library ([isSaved]; a result
 * that is not gets a note saying so) and whether the page range may still be changed
 * ([isEditable]: only before a job starts).
 */
class GenerationState(
    val kind: ViewMode,
    val title: String,
    val active: Boolean,
    val isSaved: Boolean,
    val isEditable: Boolean,
)

/** The diagram card's round buttons: a dark translucent fill with a light hairline. */
object DiagramColors {
    val buttonBackground = Color(0xCC1E1E24)
    val buttonBorder = Color(0x33FFFFFF)
}

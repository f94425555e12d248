package app.diagram

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.planner.model.DiagramNote
import app.planner.model.DiagramThemeCatalog
import app.planner.model.SummaryStyle
import app.planner.model.SummaryStyleCatalog

// Kotlin-side builders and copies of the generation screen's Java states (named arguments cannot
// be used on Java constructors); the trailing unused Unit keeps positional calls on the
// constructors.

fun GenerationUiState(
    phase: GenerationPhase = GenerationPhase.IDLE,
    statusLabel: String? = null,
    stageIndex: Int = 0,
    stageCount: Int = 1,
    elapsedSeconds: Long = 0L,
    url: String? = null,
    jobId: String? = null,
    viewerUrl: String? = null,
    noteRequested: Boolean = false,
    noteUnavailable: Boolean = false,
    note: DiagramNote? = null,
    error: String? = null,
    reconnecting: Boolean = false,
    sectionsTotal: Int? = null,
    sectionsDone: Int? = null,
    unused: Unit = Unit,
): GenerationUiState = GenerationUiState(
    phase, statusLabel, stageIndex, stageCount, elapsedSeconds, url, jobId, viewerUrl, noteRequested,
    noteUnavailable, note, error, reconnecting, sectionsTotal, sectionsDone,
)

fun GenerationUiState.copy(
    phase: GenerationPhase = this.phase,
    statusLabel: String? = this.statusLabel,
    stageIndex: Int = this.stageIndex,
    stageCount: Int = this.stageCount,
    elapsedSeconds: Long = this.elapsedSeconds,
    url: String? = this.url,
    jobId: String? = this.jobId,
    viewerUrl: String? = this.viewerUrl,
    noteRequested: Boolean = this.noteRequested,
    noteUnavailable: Boolean = this.noteUnavailable,
    note: DiagramNote? = this.note,
    error: String? = this.error,
    reconnecting: Boolean = this.reconnecting,
    sectionsTotal: Int? = this.sectionsTotal,
    sectionsDone: Int? = this.sectionsDone,
): GenerationUiState = GenerationUiState(
    phase, statusLabel, stageIndex, stageCount, elapsedSeconds, url, jobId, viewerUrl, noteRequested,
    noteUnavailable, note, error, reconnecting, sectionsTotal, sectionsDone,
)

fun SummaryStyleUiState(
    loading: Boolean,
    catalog: SummaryStyleCatalog?,
    selection: SummaryStyle,
    error: String?,
    applying: Boolean,
    applyError: String?,
    lockedNotice: String?,
    unused: Unit = Unit,
): SummaryStyleUiState = SummaryStyleUiState(loading, catalog, selection, error, applying, applyError, lockedNotice)

fun SummaryStyleUiState.copy(
    loading: Boolean = this.loading,
    catalog: SummaryStyleCatalog? = this.catalog,
    selection: SummaryStyle = this.selection,
    error: String? = this.error,
    applying: Boolean = this.applying,
    applyError: String? = this.applyError,
    lockedNotice: String? = this.lockedNotice,
): SummaryStyleUiState = SummaryStyleUiState(loading, catalog, selection, error, applying, applyError, lockedNotice)

fun SummaryStyle.copy(
    template: String = this.template,
    theme: String = this.theme,
    font: String = this.font,
    size: String = this.size,
): SummaryStyle = SummaryStyle(template, theme, font, size)

/** A note's overview and its sections, under the names the diagram card reads. */
val DiagramNote.text: String get() = overview.orEmpty()
val DiagramNote.points: List<Any?> get() = sections.orEmpty()

/** The themes a diagram can be drawn in, as the card's chips list them. */
val DiagramThemeCatalog.options get() = themes.orEmpty()

/** A colour as the packed value the compiled callers pass around. */
internal val Color.packed: Long get() = value.toLong()

/** [background] of a packed colour, as the compiled callers give it. */
internal fun Modifier.background(color: Long): Modifier = background(Color(color.toULong()))

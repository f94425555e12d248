/*
 * Composes the generation screen for a document's summary or diagram, driven by the phase of
 * GenerationViewModel's uiState: IDLE offers the style and Generate, WORKING shows progress, READY
 * shows result actions, and FAILED shows the error with Retry. The screen, the style sheet and the
 * result actions share one MutableState<SummaryStyle?> taken from the view model. A style picked
 * before a job is read by Generate. A style saved after a job writes the new PDF url back into the
 * generation view model's uiState. While the diagram flag is set in READY, DiagramViewer replaces
 * the whole column. It fetches its own theme catalog and SVG markup through the repository.
 */
package app.api

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.render.CoroutineScopeHolder
import app.diagram.ActionContent
import app.diagram.ActionInvoker
import app.diagram.DiagramCardContent
import app.diagram.DiagramThemesAdapter
import app.diagram.FetchAndStoreJob
import app.diagram.FetchDiagramSvgAdapter
import app.diagram.GenerationPhase
import app.diagram.GenerationProgressContent
import app.diagram.GenerationState
import app.diagram.GenerationUiState
import app.diagram.GenerationViewModel
import app.diagram.LoadAndStoreJob
import app.diagram.OnReadyEffect
import app.diagram.PageLoader
import app.diagram.RenderDiagramAdapter
import app.diagram.SaveStyleCoroutine
import app.diagram.SelectionHandler
import app.diagram.StyleSavedHandler
import app.diagram.StyleViewModel
import app.diagram.ViewMode
import app.diagram.copy
import app.home.snapshot.DiagramRepository
import app.planner.model.DiagramThemeCatalog
import app.planner.model.PageScope
import app.planner.model.RenderedDiagram
import app.planner.model.StyleOption
import app.planner.model.SummaryStyle
import app.theme.LocalExtendedColors
import app.ui.progress.LocalConfig
import com.selvidor.app.R
import com.selvidor.app.feature.planner.factoryOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The summary or the diagram of a document's pages ([docId], [range]), or a diagram by its
 * id ([diagramId], the job is taken up where it is). Before a job: the pages, the style (summary)
 * and Generate; while it runs: its stages, sections and elapsed time (a job left running is taken
 * up again when the screen comes back); when ready: the summary's reader and PDF actions and its
 * restyle sheet, or the diagram with its study note and themes; when failed: the reason and Retry.
 */
@Composable
fun viewContent(
    kind: ViewMode,
    docId: String,
    range: PageScope?,
    diagramId: String?,
    onOpenReader: ((String, Int?) -> Unit)?,
    onBack: () -> Any?,
) {
    // The repository comes from a composition local, and the cast throws ClassCastException if
    // something other than a DiagramRepository is provided there.
    val repository = LocalConfig.LocalDiagramRepository.current as DiagramRepository
    // An empty diagram id counts as no id, so "" and null both start a fresh job rather than
    // resuming one.
    val jobId = diagramId?.takeIf { it.isNotEmpty() }
    // The key keeps one view model per kind, document, range and job. For example, SUMMARY of "d1"
    // pages 3–7 with no id gives "gen:SUMMARY:d1:3-7:null", and a null range gives "null-null".
    // The factory runs only when the store has no view model for that key.
    val vm: GenerationViewModel = viewModel(
        key = "gen:${kind.name}:$docId:${range?.pageFrom}-${range?.pageTo}:$jobId",
        factory = factoryOf<GenerationViewModel>({ GenerationViewModel(repository, kind, docId, range, jobId) }),
    )
    val uiState = vm.uiState.collectAsState()
    val state = uiState.value
    val colors = LocalExtendedColors.current
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on the view, so the holder is rebuilt when the hosting view changes.
    val feedback = remember(view) { CoroutineScopeHolder(view) }
    val style = vm.style
    // Both flags live in the composition, not the view model, so they reset to false once this
    // screen leaves composition.
    val styleSheetOpen = remember { mutableStateOf(false) }
    val diagramOpen = remember { mutableStateOf(false) }
    // Keyed on the phase alone, so the effect is cancelled and relaunched on each phase change but
    // not on other field updates such as elapsed seconds.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.phase, block = OnReadyEffect(feedback, uiState, null) as suspend CoroutineScope.() -> Unit)

    val title = stringResource(if (kind == ViewMode.SUMMARY) R.string.gen_summary_title else R.string.doc_page_diagram)
    // The running flag is true only in WORKING, the fourth argument only when a job id was given,
    // and the last only in IDLE.
    val screen = GenerationState(kind, title, state.phase == GenerationPhase.WORKING, jobId != null, state.phase == GenerationPhase.IDLE)
    // The viewer needs both the flag and READY. If the phase leaves READY, the column shows again
    // while the flag stays set, so the viewer returns on the next READY. The early return also
    // skips the style sheet.
    if (diagramOpen.value && state.phase == GenerationPhase.READY) {
        DiagramViewer(repository, state, diagramOpen)
        return
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.planner_back))
            }
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        }
        // With an empty document id, as when a diagram is opened by id alone, no page line is
        // shown.
        if (docId.isNotEmpty()) {
            val pageCount = app.content.ContentScreens.pageCountOf(docId)
            // Range 3..7 gives "3–7". No range with a known count of 12 gives "1–12". With
            // neither, the whole-document text is used.
            val pages = range?.let { "${it.pageFrom}–${it.pageTo}" } ?: pageCount?.let { "1–$it" } ?: stringResource(R.string.doc_page_whole)
            Text(stringResource(R.string.gen_scope_label, pages), color = colors.inkSoft)
        }
        when (state.phase) {
            GenerationPhase.IDLE -> {
                if (kind == ViewMode.SUMMARY) {
                    val chosen = style.value
                    if (chosen != null) Text(styleLabel(chosen), color = colors.inkSoft)
                    OutlinedButton(onClick = { styleSheetOpen.value = true }) { Text(stringResource(R.string.style_sheet_title)) }
                }
                // The start call falls back to a default SummaryStyle when none was chosen. The
                // diagram kind passes that default too.
                Button(onClick = { vm.start(style.value ?: SummaryStyle()) }) { Text(stringResource(R.string.gen_start)) }
            }
            GenerationPhase.WORKING -> {
                // The transition exists only while WORKING, so the 0.92–1.08 scale pulse (900 ms
                // each way, reversing) stops as soon as the phase changes.
                val transition = rememberInfiniteTransition(label = "generation")
                val scale = transition.animateFloat(0.92f, 1.08f, infiniteRepeatable(tween(900), RepeatMode.Reverse), label = "glyph")
                GenerationProgressContent(
                    screen, state.statusLabel, state.stageIndex, state.stageCount, state.elapsedSeconds,
                    stringResource(R.string.gen_processing), state.reconnecting, state.sectionsTotal, state.sectionsDone,
                    colors, scale, transition,
                )
            }
            // The trailing lambda opens a url in another app through ACTION_VIEW.
            // FLAG_ACTIVITY_NEW_TASK lets the context start it even when it is not an activity.
            GenerationPhase.READY -> ResultActions(kind, screen, state, docId, range, style, styleSheetOpen, diagramOpen, onOpenReader) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            GenerationPhase.FAILED -> {
                Text(state.error ?: stringResource(R.string.gen_error_generic), color = colors.error)
                // Retry repeats the start call with the current style, so a style changed after
                // the failure is used.
                Button(onClick = { vm.start(style.value ?: SummaryStyle()) }) { Text(stringResource(R.string.style_retry)) }
            }
        }
    }
    if (styleSheetOpen.value) {
        // The job id is passed only when READY. Before that, the sheet gets null and only edits
        // the shared style locally.
        StyleSheet(repository, vm, state.jobId.takeIf { state.phase == GenerationPhase.READY }, style, styleSheetOpen)
    }
}

/** The style's four choices in one line. */
private fun styleLabel(style: SummaryStyle) = listOf(style.template, style.theme, style.font, style.size).joinToString(" · ")

/** The finished job: its title and what can be done with it. */
@Composable
private fun ColumnScope.ResultActions(
    kind: ViewMode,
    screen: GenerationState,
    state: GenerationUiState,
    docId: String,
    range: PageScope?,
    style: MutableState<SummaryStyle?>,
    styleSheetOpen: MutableState<Boolean>,
    diagramOpen: MutableState<Boolean>,
    onOpenReader: ((String, Int?) -> Unit)?,
    openUrl: (String) -> Unit,
) {
    Text(screen.title, style = MaterialTheme.typography.titleMedium)
    // The composer is read once so each ActionContent can be invoked with it directly instead of
    // as a composable call.
    val composer = currentComposer
    if (kind == ViewMode.DIAGRAM) {
        ActionContent(stringResource(R.string.gen_diagram_view), Icons.Filled.Visibility, { diagramOpen.value = true }, 0, 0)(composer, 0)
    } else {
        // The reader action needs both a callback and a document id. It opens at the range's first
        // page, or page 1 for the whole document.
        if (onOpenReader != null && docId.isNotEmpty()) {
            ActionContent(
                stringResource(R.string.gen_summary_open_reader), Icons.Filled.Visibility,
                { onOpenReader(docId, range?.pageFrom ?: 1) }, 0, 0,
            )(composer, 0)
        }
        // The PDF action appears only once the state carries a url, which a saved restyle
        // replaces.
        state.url?.let { url -> ActionContent(stringResource(R.string.gen_open_pdf), Icons.Filled.Image, { openUrl(url) }, 0, 1)(composer, 0) }
        style.value?.let { Text(styleLabel(it)) }
        ActionContent(stringResource(R.string.gen_summary_restyle), Icons.Filled.Refresh, { styleSheetOpen.value = true }, 0, 1)(composer, 0)
    }
    if (!screen.isSaved) Text(stringResource(R.string.gen_diagram_save_note), style = MaterialTheme.typography.labelSmall)
}

/** A ready diagram full screen: the drawing, its note, its themes. */
@Composable
private fun DiagramViewer(repository: DiagramRepository, state: GenerationUiState, open: MutableState<Boolean>) {
    val diagramId = state.jobId
    val scope = rememberCoroutineScope()
    val markup = remember { mutableStateOf<String?>(null) }
    val failed = remember { mutableStateOf(false) }
    val catalog = remember { mutableStateOf(DiagramThemeCatalog(emptyList(), "light")) }
    val selectedKey = remember { mutableStateOf<String?>(null) }
    val themeLoading = remember { mutableStateOf(false) }
    val themeFailed = remember { mutableStateOf(false) }
    // Starts from the viewer url and falls back to the result url. The fetch effect below is keyed
    // on this value.
    val svgUrl = remember { mutableStateOf(state.viewerUrl ?: state.url) }
    val loadedCatalog = remember { mutableStateOf<DiagramThemeCatalog?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) {
        LoadAndStoreJob(DiagramThemesAdapter(repository) as suspend () -> Result<DiagramThemeCatalog>, loadedCatalog, selectedKey).invoke()
        loadedCatalog.value?.let { catalog.value = it }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(svgUrl.value) {
        val url = svgUrl.value ?: return@LaunchedEffect
        // The url is wrapped in a fresh state object for the job, while the markup and failed
        // states are the viewer's own.
        FetchAndStoreJob(FetchDiagramSvgAdapter(repository) as suspend (String) -> Result<String>, mutableStateOf(url), markup, failed).invoke()
    }
    val renderer = remember { RenderDiagramAdapter(repository) }
    // Dark only when a theme with the selected key exists and is marked dark. No selection, no
    // match or null themes all give light.
    val dark = catalog.value.themes.orEmpty().firstOrNull { it.key == selectedKey.value }?.dark ?: false
    DiagramCardContent(
        dark, LocalExtendedColors.current, { open.value = false }, state.note, null, false, renderer as Function3<*, *, *, *>, diagramId,
        markup, failed, catalog, selectedKey, themeLoading, e7.w.of(scope), themeFailed, svgUrl,
    ).invoke(currentComposer, 0)
}

/** The summary's style, one option of each part; locked options say which tier has them. */
@Composable
private fun StyleSheet(
    repository: DiagramRepository,
    generation: GenerationViewModel,
    summaryId: String?,
    style: MutableState<SummaryStyle?>,
    open: MutableState<Boolean>,
) {
    // One style view model per summary id, with "" before generation. The factory copies the
    // style's value only when the view model is first created, so later changes to the shared
    // style do not reach an existing one.
    val vm: StyleViewModel = viewModel(
        key = "style:${summaryId ?: ""}",
        factory = factoryOf<StyleViewModel>({ StyleViewModel(repository, summaryId, style.value) }),
    )
    val state = vm.uiState.collectAsState().value
    ModalBottomSheet(onDismissRequest = { open.value = false }) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.style_sheet_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.style_sheet_subtitle), style = MaterialTheme.typography.bodySmall)
            val catalog = state.catalog
            // The branches are ordered: loading wins over an error, and an error wins over a
            // missing catalog.
            when {
                state.loading -> LinearProgressIndicator(Modifier.fillMaxWidth())
                state.error != null -> {
                    Text(stringResource(R.string.style_error_load_title))
                    Text(state.error)
                    OutlinedButton(onClick = PageLoader(vm)) { Text(stringResource(R.string.style_retry)) }
                }
                catalog == null -> Text(stringResource(R.string.style_empty))
                else -> {
                    val selection = state.selection
                    // The four rows pass positions 0 to 3 in the order template, theme, font,
                    // size. The template row has no heading.
                    OptionRow(null, catalog.templates, selection.template, SelectionHandler(vm, 0))
                    OptionRow(stringResource(R.string.style_section_theme), catalog.themes, selection.theme, SelectionHandler(vm, 1))
                    OptionRow(stringResource(R.string.style_section_font), catalog.fonts, selection.font, SelectionHandler(vm, 2))
                    OptionRow(stringResource(R.string.style_section_size), catalog.sizes, selection.size, SelectionHandler(vm, 3))
                    state.lockedNotice?.let { Text(it, color = LocalExtendedColors.current.amber) }
                    state.applyError?.let { Text(it, color = LocalExtendedColors.current.error) }
                    Button(
                        enabled = !state.applying,
                        onClick = {
                            if (summaryId == null) {
                                style.value = selection
                                open.value = false
                            } else {
                                // The state is marked as applying and the last apply error is
                                // cleared before the save is launched.
                                vm.state.update { it.copy(applying = true, applyError = null) }
                                // Launched in the view model's scope, so the save keeps running if
                                // the sheet is dismissed.
                                vm.viewModelScope.launch {
                                    SaveStyleCoroutine(vm, selection) { url, saved ->
                                        StyleSavedHandler(style, open)(url, saved)
                                        // The saved style's url is copied into the generation
                                        // state, so the PDF action opens the restyled file.
                                        generation.uiState.update { it.copy(url = url) }
                                    }.invoke(this)
                                }
                            }
                        },
                    ) { Text(stringResource(if (summaryId == null) R.string.style_use_before_generate else R.string.style_apply)) }
                    Text(stringResource(R.string.style_free_note), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/** One part of the style: its options as chips, the chosen one selected. */
@Composable
private fun OptionRow(title: String?, options: List<StyleOption>, selected: String, onPick: (StyleOption) -> Unit) {
    if (title != null) Text(title, style = MaterialTheme.typography.labelLarge)
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (option in options) {
            // A locked option shows its tier after its label, as "Label (Tier)", but it can still
            // be tapped.
            val label = if (option.locked) "${option.label} (${option.unlockTierName})" else option.label
            // A chip is selected when its key equals the selection's key for this part. Tapping
            // passes the whole option to the handler.
            FilterChip(selected = option.key == selected, onClick = ActionInvoker(onPick, option), label = { Text(label) })
        }
    }
}

/** The glyph of a generation; it breathes while the job runs. */
@Composable
fun GenerationGlyph(active: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.size(72.dp), contentAlignment = Alignment.Center) {
        Icon(if (active) Icons.Filled.Refresh else Icons.Filled.Image, contentDescription = null, tint = LocalExtendedColors.current.accent)
    }
}

/** How many of a summary's sections are written. */
@Composable
fun SectionProgressBar(done: Int, total: Int) {
    // A total of zero shows an empty bar instead of dividing by zero. For example, 3 of 8 done
    // gives 0.375.
    LinearProgressIndicator(progress = { if (total > 0) done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth())
}

/** The [index]-th item's numbered heading (shown from 1). */
@Composable
fun IndexedItem(resId: Int, index: Int) {
    // Indexes are zero-based, so index 0 is shown as 1.
    Text(stringResource(resId, index + 1), fontWeight = FontWeight.SemiBold)
}

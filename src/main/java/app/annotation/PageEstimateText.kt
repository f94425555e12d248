/*
 * One class serves as two unrelated two-argument callbacks, selected by the private variant tag.
 * Each public constructor fixes the variant and packs its arguments into the same shared slots, so
 * a slot's meaning depends on the variant, and invoke casts the slots back. In the tap handler,
 * the NOTE tool places a small rectangle, and with no tool active a tap selects a nearby
 * annotation. The estimate branch builds text from a page scope or a resolved total and passes it,
 * with snapshot fields, to the renderer.
 */
package app.annotation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.api.JsonArrayParsers
import app.diagram.GenerationState
import app.diagram.ViewMode
import app.locale.LocaleManager
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.planner.model.PageScope
import app.reader.AnnotationTool
import app.reader.NormPoint
import app.reader.PageRect
import app.utils.StringResources
import com.selvidor.app.R

/**
 * variant 0: an annotation surface's onPointClick, variant 1: the generation estimate line.
 */
class PageEstimateText private constructor(private val variant: Int, private val pointState: MutableState<*>, private val hitTarget: Any?, private val pagesByIndex: State<*>, private val selectedRecord: Any?, private val session: Any?) : (Any?, Any?) -> Unit {

    /**
     * Tap-handler form: the tool, hit target, per-page records, selected record and session states
     * fill the slots in declaration order.
     */
    constructor(pointState: MutableState<AnnotationTool?>, hitTarget: MutableState<PageRect?>, pagesByIndex: MutableState<Map<Int, List<AnnotationRecord>>>, selectedRecord: MutableState<AnnotationRecord?>, session: MutableState<AnnotationRecord?>) : this(0, pointState, hitTarget, pagesByIndex, selectedRecord, session)

    /**
     * Estimate form: resolvedTotal goes into pointState, estimate into hitTarget, mode into
     * selectedRecord and scope into session, and the variant-1 branch reads each one back from
     * that slot.
     */
    constructor(estimate: GenerationState, mode: ViewMode, scope: PageScope?, pagesByIndex: MutableState<*>, resolvedTotal: MutableState<Int?>) : this(1, resolvedTotal, estimate, pagesByIndex, mode, scope)

    /**
     * For variant 0, page is the page index and point is a NormPoint; for variant 1 they are the
     * Composer and the changed-flags number.
     */
    override fun invoke(page: Any?, point: Any?) {
        when (variant) {
            0 -> {
                val index = page as Int
                val tapped = point as NormPoint
                val tool = pointState.value as AnnotationTool?
                if (tool == AnnotationTool.NOTE) {
                    // Builds a 0.02 square centred on the tap, with its corner clamped to 0..0.98
                    // so it stays on the page; for example, a tap at x=0.995 gives x=0.98, which
                    // ends at 1.0.
                    @Suppress("UNCHECKED_CAST")
                    (hitTarget as MutableState<PageRect?>).value = (PageRect(index, run { NormRect(x = (tapped.x - 0.01f).coerceIn(0f, 0.98f), y = (tapped.y - 0.01f).coerceIn(0f, 0.98f), width = 0.02f, height = 0.02f) }))
                } else if (pointState.value == AnnotationTool.NONE) {
                    // With no tool active, the records for this page index are looked up, and a
                    // page with no entry falls back to an empty list.
                    @Suppress("UNCHECKED_CAST")
                    val pageNotes = (pagesByIndex.value as Map<Int, List<AnnotationRecord>>)[index] ?: emptyList()
                    // Prefer a nearby kind-2 record that carries a non-blank note
                    val hit = StringResources.findNear(pageNotes, tapped.x, tapped.y, 0.025f).firstOrNull { it.kind == 2 && !it.note.isNullOrBlank() }
                    // A noted record takes priority and returns early, so session keeps its
                    // earlier value.
                    if (hit != null) {
                        @Suppress("UNCHECKED_CAST")
                        (selectedRecord as MutableState<AnnotationRecord?>).value = (hit)
                        return
                    }
                    // Otherwise the first nearby record of any kind goes to session, or null when
                    // firstOrNull finds none, which also clears any earlier value.
                    @Suppress("UNCHECKED_CAST")
                    (session as MutableState<AnnotationRecord?>).value = (StringResources.findNear(pageNotes, tapped.x, tapped.y, 0.025f).firstOrNull())
                } else {
                    // Taps are ignored while any other tool is active.
                    return
                }
            }
            else -> {
                val composer = page as Composer
                // This is the usual Compose skip check: when the changed bits report no change and
                // the composer allows skipping, the group is skipped without recomposing.
                if (((point as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val estimate = hitTarget as GenerationState
                // Each field comes from its own snapshotOf call on the same state.
                val api = JsonArrayParsers.snapshotOf(pagesByIndex).api
                val doHardNow = JsonArrayParsers.snapshotOf(pagesByIndex).doHardNow
                val effectiveQuestions = JsonArrayParsers.snapshotOf(pagesByIndex).effectiveQuestions
                val antiRepeatContext = JsonArrayParsers.snapshotOf(pagesByIndex).antiRepeatContext
                val mode = (selectedRecord as ViewMode)
                val scope = (session as PageScope?)
                // The total sits in the pointState slot because the estimate constructor puts it
                // there.
                val resolvedTotal = pointState.value as Int?
                val text = if (mode == ViewMode.DIAGRAM) {
                    localizedString(R.string.gen_estimate_diagram)
                } else {
                    // A scope's inclusive page count wins, floored at 1, so pages 3..5 give 3.
                    // Without a scope, only a positive resolved total is used, and zero or null
                    // leaves the range unknown.
                    val range = scope?.let { (it.pageTo - it.pageFrom + 1).coerceAtLeast(1) } ?: resolvedTotal?.takeIf { it > 0 }
                    if (range == null) {
                        localizedString(R.string.gen_estimate_unknown_scope)
                    } else {
                        // One call per started block of 8 pages, at most 8 calls
                        val calls = ((range + 7) / 8).coerceIn(1, 8)
                        // From (range+7)/8, 7 or 8 pages give 1 call, 9 give 2, and 57 or more give 8.
                        if (calls == 1) localizedString(R.string.gen_estimate_pages_one, range) else localizedString(R.string.gen_estimate_pages_multiple, range, calls)
                    }
                }
                JsonArrayParsers.renderEstimate(view = estimate, api = api, docId = doHardNow, outputLanguage = effectiveQuestions, example = antiRepeatContext, text = text, supportsPageRange = JsonArrayParsers.snapshotOf(pagesByIndex).supportsPageRange, outlineEnd = JsonArrayParsers.snapshotOf(pagesByIndex).outlineEnd, outlineReady = JsonArrayParsers.snapshotOf(pagesByIndex).outlineReady, composer, 0, 0)
            }
        }
    }
}

/** Resolves a string through the context prepared by LocaleManager.init(). */
private fun localizedString(resId: Int, vararg formatArgs: Any): String {
    // The localized context is preferred, with the base context as the fallback.
    val ctx = LocaleManager.localizedContext ?: LocaleManager.baseContext
    // Throws IllegalArgumentException when neither context has been set.
    require(ctx != null) { "LocaleManager.init() must run before string() is used" }
    return if (formatArgs.isEmpty()) ctx.getString(resId) else ctx.getString(resId, *formatArgs)
}

/*
 * Draws a full-screen diagram card as one box with layered children: the main content, a close
 * button, an optional note or request button, an optional row of theme chips and an optional
 * failure banner. Every input arrives through the constructor. The MutableState fields are read
 * during composition, so changes made to them elsewhere recompose this card. Each child box goes
 * through the same node steps in a fixed order: obtain a measure policy, create or reuse the node,
 * set the policy, locals and key hash, then compose the content. Each branch opens a replaceable
 * group with its own key, so the composer can tell which branch ran on the previous pass.
 */
package app.diagram

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.a7_2
import androidx.compose.material3.n3_2
import androidx.compose.material3.r7
import androidx.compose.material3.s0_2
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.ComposeScreensKt
import app.locale.LocaleManager
import app.planner.model.DiagramNote
import app.planner.model.DiagramThemeCatalog
import resources.StringResources
import app.theme.ExtendedColors
import app.theme.Spacing
import com.selvidor.app.R

/**
 * This class never assigns any of its MutableState fields; it only reads them. scope, isLoading,
 * themeFailed, selectedKey and expanded are also handed to each chip's ThemeChipAction.
 */
class DiagramCardContent(
    private val accented: Boolean,
    private val style: ExtendedColors,
    private val onOpen: () -> Unit,
    private val diagram: DiagramNote?,
    private val onRetry: (() -> Unit)?,
    private val showSpinner: Boolean,
    private val onItemClick: Function3<*, *, *, *>?,
    private val diagramId: String?,
    private val errorMessage: MutableState<String?>,
    private val showError: MutableState<Boolean>,
    private val itemsState: MutableState<DiagramThemeCatalog>,
    private val selectedKey: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val scope: e7.w,
    private val themeFailed: MutableState<Boolean>,
    private val expanded: MutableState<String?>
    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Accented cards use a fixed packed color constant and all other cards use r0.q_2.c.
            // r0.q_2.c is also the color of the close icon, the labels, the chip text and the
            // banner text below.
            val background = if (accented) androidx.compose.ui.graphics.a_2.c(4279310375L) else r0.q_2.c
            val buttonBackground = DiagramColors.buttonBackground
            val buttonBorder = DiagramColors.buttonBorder
            val rootModifier = Modifier.fillMaxSize().background(background)
            val topStart = k.d2_2.t_3
            // Composer.Empty is the value the composer returns for a slot that has never been
            // written. Each remember step below compares against it.
            val empty = Composer.Empty

            // Root box node
            val rootPolicy = androidx.activity.e_2.g(composer, 733328855, topStart, false, composer, -1323940314)
            val rootHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val nodeFactory = f1.g_2.b
            val rootContent = androidx.compose.ui.layout.a_2.n(rootModifier)
            // This same applier check runs before every node emission in this method, for the
            // root, close, note, request and row boxes alike.
            if (composer.applier !is Applier<*>) {
                e7.x.A0()
            }
            composer.startReusableNode()
            // On the first composition a new node is made with nodeFactory. On recomposition the
            // node already at this position is reused, so the nodes emitted must line up between
            // passes.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = f1.g_2.f
            e7.x.P0(composer, rootPolicy, setMeasurePolicy)
            val setLocals = f1.g_2.e
            e7.x.P0(composer, rootLocals, setLocals)
            val setKeyHash = f1.g_2.i
            // The key hash is written only when the node is new or the stored hash differs, so
            // unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                androidx.activity.e_2.p(rootHash, composer, rootHash, setKeyHash)
            }
            i.j_2.u(0, rootContent, SkippableUpdater(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // A non-null string here takes priority over showError. Together with accented, it
            // becomes the input of the remembered factory below. showError is consulted only when
            // this value is null.
            val diagramMarkup = errorMessage.value
            if (diagramMarkup != null) {
                composer.startReplaceableGroup(380999963)
                val viewModifier = Modifier.fillMaxSize()
                composer.startReplaceableGroup(511388516)
                val markupChanged = composer.changed(diagramMarkup)
                val invalid = composer.changed(accented) or markupChanged
                // The factory is rebuilt only when diagramMarkup or accented has changed since the
                // last pass, or when the slot is still empty. For example, a recomposition caused
                // only by isLoading changing reuses the stored factory.
                var factory = composer.rememberedValue()
                if (invalid || factory == empty) {
                    factory = a7_2(diagramMarkup, accented)
                    composer.updateRememberedValue(factory)
                }
                composer.endReplaceableGroup()
                e7.x.a(factory as Function1<*, *>, viewModifier, null, composer, 48, 4)
                composer.endReplaceableGroup()
            } else if (showError.value) {
                composer.startReplaceableGroup(381000778)
                val message = StringResources.stringResource(R.string.gen_error_default, composer)
                r7.b(message, Modifier.padding(Spacing.extraLarge), style.error.packed, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(381000990)
                n3_2.a(0.0f, 0, 0, 29, style.accent.packed, 0L, composer, null)
                composer.endReplaceableGroup()
            }

            // Close button
            val outerPadding = Spacing.large
            val circle = s.f_2.a
            val borderWidth = 1.dp
            // The close button is a 44 dp circle aligned by k.d2_2.p and padded by Spacing.large,
            // with a 1 dp border. A click runs onOpen. clip comes before background, border and
            // clickable, so all three are confined to the circle.
            val closeButton = boxScope.a(Modifier, k.d2_2.p)
                .padding(outerPadding)
                .size(44.dp)
                .clip(circle)
                .background(buttonBackground)
                .border(borderWidth, buttonBorder, circle)
                .clickable(onClick = onOpen)
            composer.startReplaceableGroup(733328855)
            val closePolicy = n.r_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val closeHash = composer.compoundKeyHash
            val closeLocals = composer.currentCompositionLocalMap
            val closeContent = androidx.compose.ui.layout.a_2.n(closeButton)
            if (composer.applier !is Applier<*>) {
                e7.x.A0()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            e7.x.P0(composer, closePolicy, setMeasurePolicy)
            e7.x.P0(composer, closeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != closeHash) {
                androidx.activity.e_2.p(closeHash, composer, closeHash, setKeyHash)
            }
            closeContent.g0(SkippableUpdater<Any?>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val closeIcon = merged.i_2.f0()
            // Uses LocaleManager.localizedContext when it is set and appContext otherwise. If both
            // are null, requireNotNull throws IllegalArgumentException with the message below,
            // which aborts this composition.
            val context = LocaleManager.localizedContext ?: LocaleManager.appContext
            requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
            // Unlike the other labels in this card, this one is read through the Android context
            // and not through StringResources.stringResource.
            val closeLabel = context.getString(R.string.gen_diagram_view_close)
            val contentColor = r0.q_2.c
            s0_2.b(closeIcon, closeLabel, Modifier.size(24.dp), contentColor, composer, 3456, 0)
            i.j_2.y(composer, false, true, false, false)

            // Note button: opens the note if there is one, otherwise offers to request it
            val noteAlignment = k.d2_2.r
            val note = diagram
            // A note counts only if it has non-blank text or at least one point. For example, text
            // "  " with an empty points list falls through to the request branch, or draws nothing
            // when onRetry is null.
            if (note != null && !(note.text.isBlank() && note.points.isEmpty())) {
                composer.startReplaceableGroup(381002403)
                composer.startReplaceableGroup(1157296644)
                val noteChanged = composer.changed(note)
                var noteOpenSlot = composer.rememberedValue()
                // The open flag is remembered per note. When a different note arrives,
                // composer.changed(note) is true and the flag restarts at false, so a dialog left
                // open for the old note is not shown for the new one.
                if (noteChanged || noteOpenSlot == empty) {
                    noteOpenSlot = mutableStateOf(false)
                    composer.updateRememberedValue(noteOpenSlot)
                }
                composer.endReplaceableGroup()
                val noteOpen = noteOpenSlot as MutableState<Boolean>
                val noteCorner = 22.dp
                // The note button is a pill with 22 dp corners, aligned by k.d2_2.r. clip precedes
                // background and border, so both follow the rounded shape.
                val noteShape = boxScope.a(Modifier, noteAlignment)
                    .padding(outerPadding)
                    .clip(s.f_2.b(noteCorner))
                    .background(buttonBackground)
                    .border(borderWidth, buttonBorder, s.f_2.b(noteCorner))
                composer.startReplaceableGroup(1157296644)
                val openChanged = composer.changed(noteOpen)
                val openSlot = composer.rememberedValue()
                // The click callback is cached in a slot keyed on noteOpen. It is rebuilt only
                // when that slot is empty or when noteOpen is a different state object.
                val onOpenNote = if (openChanged || openSlot == empty) androidx.activity.e_2.o(noteOpen, 6, composer) else openSlot
                composer.endReplaceableGroup()
                // clickable is applied before the inner padding, so the whole padded pill responds
                // to taps, not just the text.
                val noteButton = noteShape
                    .clickable(onClick = onOpenNote as () -> Unit)
                    .padding(horizontal = outerPadding, vertical = 10.dp)
                val notePolicy = androidx.activity.e_2.g(composer, 733328855, topStart, false, composer, -1323940314)
                val noteHash = composer.compoundKeyHash
                val noteLocals = composer.currentCompositionLocalMap
                val noteContent = androidx.compose.ui.layout.a_2.n(noteButton)
                if (composer.applier !is Applier<*>) {
                    e7.x.A0()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                e7.x.P0(composer, notePolicy, setMeasurePolicy)
                e7.x.P0(composer, noteLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != noteHash) {
                    androidx.activity.e_2.p(noteHash, composer, noteHash, setKeyHash)
                }
                i.j_2.u(0, noteContent, SkippableUpdater(composer), composer, 2058660585)
                val openLabel = StringResources.stringResource(R.string.gen_diagram_note_open, composer)
                val openStyle = (composer.consume(t7.a) as s7).m
                r7.b(openLabel, null, contentColor, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, openStyle, composer, 196992, 0, 65498)
                i.j_2.y(composer, false, true, false, false)
                // The dialog is composed only while the flag is true. Its dismiss callback is
                // cached the same way as the open callback and is handed to DiagramNoteDialog.
                if (noteOpen.value) {
                    composer.startReplaceableGroup(1157296644)
                    val dismissChanged = composer.changed(noteOpen)
                    val dismissSlot = composer.rememberedValue()
                    val onDismissNote = if (dismissChanged || dismissSlot == empty) androidx.activity.e_2.o(noteOpen, 13, composer) else dismissSlot
                    composer.endReplaceableGroup()
                    ComposeScreensKt.DiagramNoteDialog(note, onDismissNote as () -> Unit, composer, 8)
                }
                composer.endReplaceableGroup()
            } else if (onRetry != null) {
                composer.startReplaceableGroup(381003519)
                val requestCorner = 22.dp
                val requestButton = boxScope.a(Modifier, noteAlignment)
                    .padding(outerPadding)
                    .clip(s.f_2.b(requestCorner))
                    .background(buttonBackground)
                    .border(borderWidth, buttonBorder, s.f_2.b(requestCorner))
                    .clickable(enabled = !showSpinner, onClick = onRetry)
                    .padding(horizontal = outerPadding, vertical = 10.dp)
                val requestPolicy = androidx.activity.e_2.g(composer, 733328855, topStart, false, composer, -1323940314)
                val requestHash = composer.compoundKeyHash
                val requestLocals = composer.currentCompositionLocalMap
                val requestContent = androidx.compose.ui.layout.a_2.n(requestButton)
                if (composer.applier !is Applier<*>) {
                    e7.x.A0()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                e7.x.P0(composer, requestPolicy, setMeasurePolicy)
                e7.x.P0(composer, requestLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != requestHash) {
                    androidx.activity.e_2.p(requestHash, composer, requestHash, setKeyHash)
                }
                i.j_2.u(0, requestContent, SkippableUpdater(composer), composer, 2058660585)
                // When showSpinner is true, n3_2.a at 16 dp takes the place of the label, so the
                // pill always holds one child. Each case has its own group key, so switching
                // between them is tracked.
                if (showSpinner) {
                    composer.startReplaceableGroup(-2063760192)
                    n3_2.a(2.0f, 0, 438, 24, contentColor, 0L, composer, Modifier.size(16.dp))
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2063759453)
                    val requestLabel = StringResources.stringResource(R.string.gen_diagram_note_request, composer)
                    val requestStyle = (composer.consume(t7.a) as s7).m
                    r7.b(requestLabel, null, contentColor, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, requestStyle, composer, 196992, 0, 65498)
                    composer.endReplaceableGroup()
                }
                i.j_2.y(composer, false, true, false, false)
                composer.endReplaceableGroup()
            } else {
                // When there is neither a note nor onRetry, an empty group with its own key is
                // still opened, so every branch of this chain leaves exactly one group.
                composer.startReplaceableGroup(381005560)
                composer.endReplaceableGroup()
            }

            // Theme chips
            composer.startReplaceableGroup(381005909)
            val optionCount = itemsState.value.options.size
            val bottomCenter = k.d2_2.v
            // The chip row requires at least two options and both diagramId and onItemClick to be
            // non-null. For example, a single option, or a null diagramId, draws no row.
            if (optionCount > 1 && diagramId != null && onItemClick != null) {
                val rowCorner = 20.dp
                // The row container is a bottom-center pill with 20 dp corners. Its chips are
                // spaced by Spacing.small and centered vertically.
                val rowModifier = boxScope.a(Modifier, bottomCenter)
                    .padding(outerPadding)
                    .clip(s.f_2.b(rowCorner))
                    .background(buttonBackground)
                    .border(borderWidth, buttonBorder, s.f_2.b(rowCorner))
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small)
                val chipSpacing = n.h_2(Spacing.small.value)
                val centerVertically = k.d2_2.y
                composer.startReplaceableGroup(693286680)
                val rowPolicy = n.j1_2.a(chipSpacing, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
                if (composer.applier !is Applier<*>) {
                    e7.x.A0()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                e7.x.P0(composer, rowPolicy, setMeasurePolicy)
                e7.x.P0(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    androidx.activity.e_2.p(rowHash, composer, rowHash, setKeyHash)
                }
                i.j_2.v(0, rowContent, SkippableUpdater(composer), composer, 2058660585, 381006601)
                // Chips are drawn in the order of itemsState.value.options. The list is read twice
                // in this pass, once for the count and once here, and both reads happen during
                // composition.
                for (option in itemsState.value.options) {
                    // A chip counts as selected when its key equals selectedKey.value. When
                    // selectedKey holds null, an option is selected only if its key is also null.
                    val selected = option.key == selectedKey.value
                    val chipLabel = option.label
                    val chipStyle = (composer.consume(t7.a) as s7).m
                    val chipTextColor = r0.q_2.c
                    val chipWeight = if (selected) q1.d0_2.t else q1.d0_2.q
                    val chipShape = Modifier.clip(s.f_2.b(14.dp))
                    // The selected chip gets the style.accent background and weight q1.d0_2.t. All
                    // other chips get r0.q_2.f and q1.d0_2.q.
                    val chipBackground = if (selected) {
                        style.accent.packed
                    } else {
                        r0.q_2.f
                    }
                    // A chip is clickable only when isLoading reads false and the chip is not
                    // already selected, so re-tapping the current theme or tapping during a load
                    // does nothing. Each chip gets its own ThemeChipAction, which carries the
                    // shared states, diagramId and that option.
                    r7.b(chipLabel, chipShape.background(chipBackground)
                        .clickable(
                            enabled = !ComposeScreensKt.booleanValue(isLoading) && !selected,
                            onClick = ThemeChipAction(scope, isLoading, themeFailed, onItemClick, diagramId, option, selectedKey, expanded)
                        )
                        .padding(horizontal = Spacing.medium, vertical = Spacing.small), chipTextColor, 0L, null,
                        chipWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, chipStyle, composer, 384, 0, 65496)
                }
                i.j_2.y(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()

            // Theme failure banner
            composer.startReplaceableGroup(1476950368)
            // The banner shares the chip row's bottom-center alignment but is lifted by 64 dp of
            // bottom padding. It is drawn after the row, so it is layered above the row wherever
            // the two overlap.
            if (themeFailed.value) {
                val failedLabel = StringResources.stringResource(R.string.gen_diagram_theme_failed, composer)
                val failedStyle = (composer.consume(t7.a) as s7).n
                val failedTextColor = r0.q_2.c
                r7.b(failedLabel, boxScope.a(Modifier, bottomCenter)
                    .padding(bottom = 64.dp)
                    .clip(s.f_2.b(12.dp))
                    .background(r0.q_2.b(style.warning.packed, 0.9f))
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small), failedTextColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, failedStyle, composer, 384, 0, 65528)
            }
            i.j_2.y(composer, false, false, true, false)
            composer.endReplaceableGroup()
        }
    }
}

/*
 * Packs eight composable branches into one two-argument lambda. Each secondary constructor fixes a
 * mode and spreads its typed arguments across five untyped slots: data, extra, payload, callback
 * and auxiliary. content switches on mode, casts the slots back, and either delegates to another
 * composable or, for modes 3, 4 and 6, emits layout nodes directly through ComposerImpl. Those
 * inline branches open groups and nodes that must be closed in exact reverse order, and they
 * return early when the composer reports that it is skipping. A constructor and its branch in
 * content must agree on which slot holds which argument.
 */
package com.selvidor.app.feature.agent

import app.compose.lambda2.ActionLambda
import androidx.activity.RememberSupport
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerWidgets
import common.CommonUi
import core.SummaryPanels
import generation.CallbackLambda
import app.diagram.GenerationState
import app.diagram.GenerationViewModel
import graphics.IconResource
import icons.FolderIcons
import kotlin.jvm.internal.CardRows
import kotlin.jvm.internal.Lambda
import app.pdf.model.AnnotationRecord
import app.reader.ColorParser
import app.reader.ModeOrdinals
import reader.ReaderColors
import app.reader.ReaderPalette
import res.Strings
import screens.AgentScreens
import support.SupportIcons
import app.theme.ExtendedColors
import theme.Spacing
import util.EnumOrdinals
import app.planner.model.PageScope
import app.planner.model.SummaryStyle
import app.planner.model.WorkspaceFolder

/**
 * Composable content shared by several screens; [mode] selects which content is rendered.
 */
class ReaderRemoveSheetContent private constructor(
    val mode: Int,
    val data: Any?,
    val extra: Any?,
    val payload: Any?,
    val callback: Any?,
    val changedFlags: Int,
    val auxiliary: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes mode 4 with data as palette, extra as onColorSelected, payload as annotation, callback
     * as onRemove and auxiliary as onCancel. Branch 4 casts these same slots back, so moving an
     * argument on one side alone breaks a cast.
     */
    constructor(
        palette: ReaderPalette,
        annotation: AnnotationRecord,
        onRemove: () -> Unit,
        onColorSelected: (String) -> Unit,
        changedFlags: Int,
        onCancel: () -> Unit
    ) : this(4, palette, onColorSelected, annotation, onRemove, changedFlags, onCancel)

    /**
     * Takes the mode from the caller, and it is the only constructor here that can reach modes 0
     * and 2. auxiliary comes before callback in this parameter list, but after it in the primary
     * constructor, so callers must follow this order.
     */
    constructor(
        data: Any?,
        extra: Any?,
        payload: Any?,
        auxiliary: Any?,
        callback: () -> Unit,
        changedFlags: Int,
        mode: Int
    ) : this(mode, data, extra, payload, callback, changedFlags, auxiliary)

    /**
     * Mode 7 has no branch of its own and falls into the else branch, ConfirmDialog. data holds
     * title, extra holds onConfirm, payload holds message, callback holds onDismiss and auxiliary
     * holds value.
     */
    constructor(
        title: String,
        message: String,
        value: String,
        onDismiss: () -> Unit,
        onConfirm: (String) -> Unit,
        changedFlags: Int
    ) : this(7, title, onConfirm, message, onDismiss, changedFlags, value)

    /**
     * For mode 5, data holds title, extra holds onValueChange, payload holds value, callback holds
     * onDismiss and auxiliary holds onConfirm, which is the order branch 5 reads them in.
     */
    constructor(
        title: String,
        value: String,
        onValueChange: (String) -> Unit,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        changedFlags: Int
    ) : this(5, title, onValueChange, value, onDismiss, changedFlags, onConfirm)

    /**
     * For mode 1, the selected set goes into auxiliary, while onToggle, onOpen and onDone fill
     * extra, payload and callback.
     */
    constructor(
        items: List<Any?>,
        selected: Set<Any?>,
        onToggle: (String) -> Unit,
        onOpen: (String) -> Unit,
        onDone: () -> Unit,
        changedFlags: Int
    ) : this(1, items, onToggle, onOpen, onDone, changedFlags, selected)

    /**
     * The parameter order differs from the slot order: onDeleteAll lands in callback, onMove in
     * payload and onKeep in auxiliary, and branch 6 reads them from those slots.
     */
    constructor(
        folder: WorkspaceFolder,
        colors: ExtendedColors,
        onDeleteAll: () -> Unit,
        changedFlags: Int,
        onMove: () -> Unit,
        onKeep: () -> Unit
    ) : this(6, folder, colors, onMove, onDeleteAll, changedFlags, onKeep)

    /**
     * summaryStyle is stored in the callback slot and viewModel in auxiliary; branch 3 reads
     * callback back as a MutableState.
     */
    constructor(
        state: GenerationState,
        pageScope: PageScope,
        selection: MutableState<*>,
        changedFlags: Int,
        viewModel: GenerationViewModel,
        summaryStyle: MutableState<*>
    ) : this(3, state, pageScope, selection, summaryStyle, changedFlags, viewModel)

    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, changed: Int) {
        // Values 0 to 6 have their own branches, and any other value, including the 7 set by the
        // title and message constructor, renders ConfirmDialog.
        when (mode) {
            // The three String callbacks are taken in slot order: extra, then payload, then
            // auxiliary.
            0 -> AgentScreens.ItemList(
                data as List<Any?>,
                extra as (String) -> Unit,
                payload as (String) -> Unit,
                auxiliary as (String) -> Unit,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> AgentScreens.SelectableItemList(
                data as List<Any?>,
                auxiliary as Set<Any?>,
                extra as (String) -> Unit,
                payload as (String) -> Unit,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // IconCard receives three String slots and callback. These are reachable only through
            // the constructor that takes an explicit mode.
            2 -> CardRows.IconCard(
                data as IconResource,
                extra as String,
                payload as String,
                auxiliary as String,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            3 -> {
                // The branch returns without emitting anything only when changed, masked with 0xb,
                // equals 2 and the composer is skipping at the same time; otherwise it recomposes
                // fully.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val state = data as GenerationState
                val pageScope = extra as PageScope
                val summaryState: State<*> = callback as MutableState<*>
                // A new ActionLambda is built on every pass from the view model and the summary
                // state. It is not remembered.
                val onSummary = ActionLambda(27, auxiliary as GenerationViewModel, summaryState)
                val impl = composer as ComposerImpl
                // The editable check sits inside its own group, so the remembered selection
                // callback keeps a stable slot whichever way state.isEditable turns out.
                impl.startReplaceableGroup(-1399349308)
                val onSelectionAction: (() -> Unit)?
                if (state.isEditable) {
                    val selection = payload as MutableState<*>
                    impl.startReplaceableGroup(1157296644)
                    // The callback is rebuilt when the selection state instance differs from the
                    // last pass, or when nothing has been remembered yet on first composition.
                    // Otherwise the remembered one is reused.
                    val selectionChanged = impl.changed(selection)
                    val remembered = impl.rememberedValue()
                    val action = if (selectionChanged || remembered === Composer.Empty) {
                        RememberSupport.rememberCallback(selection, 14, impl)
                    } else {
                        remembered
                    }
                    impl.endReplaceableGroup()
                    onSelectionAction = action as () -> Unit
                } else {
                    // For read-only states, SummaryPanel gets no selection action at all.
                    onSelectionAction = null
                }
                impl.endReplaceableGroup()
                // Reading value during composition ties this content to later changes of the style
                // state. A null style gives SummaryPanel a null label, and SummaryPanel receives
                // bits taken from changedFlags rather than changed.
                val style = summaryState.value as SummaryStyle?
                SummaryPanels.SummaryPanel(
                    state,
                    pageScope,
                    onSummary,
                    onSelectionAction,
                    style?.label,
                    impl,
                    (changedFlags shr 3) and 0x70,
                    0
                )
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // palette supplies the surface, outline, chip background and text colors used
                // throughout this sheet.
                val palette = data as ReaderPalette
                // Order matters here. The 16dp side inset and the navigation bar padding sit
                // outside the clip, so the rounded surface is inset. clip comes before background,
                // so the fill is rounded. The 18dp padding is applied last, so it spaces the
                // content inside the border.
                val sheetModifier = Modifier
                    .fillMaxWidth(1.0F)
                    .padding(horizontal = 16.dp)
                    .navigationBarsPadding()
                    .clip(RoundedCornerShape(24.dp))
                    .background(palette.surface)
                    .border(1.dp, palette.outline, RoundedCornerShape(24.dp))
                    .padding(18.dp)
                // Each slot is cast back exactly as the mode 4 constructor filled it.
                val annotation = payload as AnnotationRecord
                val onRemove = callback as () -> Unit
                val onColorSelected = extra as (String) -> Unit
                val onCancel = auxiliary as () -> Unit
                val impl = composer as ComposerImpl

                // Column
                impl.startReplaceableGroup(-483455358)
                // The column stacks from the top with children aligned to the start.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                // The key hash and composition locals are captured before the node is started,
                // then written onto it just after.
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnContent = modifierMaterializerOf(sheetModifier)
                // This check runs once, and its result is reused before each of the three row
                // nodes below, so the applier type is not tested again.
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // On first insertion a new ComposeUiNode is created; on recomposition the existing
                // node at this position is reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(ComposeUiNode.Constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is applied only on insertion, or when it differs from the value
                // remembered for this node, so unchanged recompositions skip the write.
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    impl.updateRememberedValue(columnKeyHash)
                    impl.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                columnContent(SkippableUpdater(impl), impl, 0)
                // This opens the group that holds the column's children. It stays open until the
                // closing sequence at the end of the branch.
                impl.startReplaceableGroup(2058660585)

                val kind = annotation.kind
                // The heading uses the ink string when ModeOrdinals maps the annotation kind to 1,
                // and the highlight string for every other result.
                val titleRes = when (ModeOrdinals.mapping[EnumOrdinals.ordinal(kind)]) {
                    1 -> R.string.reader_remove_ink
                    else -> R.string.reader_remove_highlight
                }
                val title = Strings.text(titleRes, impl)
                val titleStyle = (impl.consume(LocalTypography) as Typography).titleSmall
                Text(
                    title, null, palette.textPrimary, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, impl, 196608, 0, 65498
                )

                // Color chips, not shown for annotations of kind 4
                impl.startReplaceableGroup(535526946)
                if (kind != 4) {
                    Spacer(Modifier.height(14.dp), impl, 6)
                    // The chips sit on a full-width strip with rounded corners, filled with
                    // chipBackground, padded 8dp vertically and centered horizontally.
                    val chipRowModifier = Modifier
                        .fillMaxWidth(1.0F)
                        .clip(RoundedCornerShape(14.dp))
                        .background(palette.chipBackground)
                        .padding(vertical = 8.dp)
                    impl.startReplaceableGroup(693286680)
                    val chipRowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val chipRowKeyHash = impl.compoundKeyHash
                    val chipRowLocals = impl.currentCompositionLocalMap
                    val chipRowContent = modifierMaterializerOf(chipRowModifier)
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(ComposeUiNode.Constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(chipRowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(chipRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != chipRowKeyHash) {
                        impl.updateRememberedValue(chipRowKeyHash)
                        impl.apply(chipRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    chipRowContent(SkippableUpdater(impl), impl, 0)
                    impl.startReplaceableGroup(2058660585)
                    impl.startReplaceableGroup(535527462)
                    // Chips follow the iteration order of ColorParser.colors keys. Every chip is
                    // followed by an 8dp spacer, including the last one, so the centered row
                    // carries a trailing gap.
                    for (colorKey in ColorParser.colors.keys) {
                        // A chip is marked selected only when its key equals the annotation's
                        // colorKey. If no key matches, no chip is selected.
                        val selected = colorKey == annotation.colorKey
                        impl.startReplaceableGroup(511388516)
                        // Each loop iteration has its own positional group. The click lambda is
                        // rebuilt only when onColorSelected or the key at that position changes,
                        // so reordering the keys rebuilds the lambdas.
                        val keysChanged = impl.changed(onColorSelected) or impl.changed(colorKey)
                        var onClick = impl.rememberedValue()
                        if (keysChanged || onClick === Composer.Empty) {
                            // The new lambda binds this chip's key to onColorSelected and is
                            // stored for reuse on later passes.
                            onClick = CallbackLambda(onColorSelected, colorKey, 5)
                            impl.updateRememberedValue(onClick)
                        }
                        impl.endReplaceableGroup()
                        PlannerWidgets.ColorChip(0, impl, colorKey, onClick as () -> Unit, selected)
                        Spacer(Modifier.width(8.dp), impl, 6)
                    }
                    // Closes, in order, the loop group, the row content group, the row node, the
                    // key-hash group and the row group, mirroring how they were opened.
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    impl.endNode()
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                }
                // The group around the kind check is closed whether or not the chips were drawn,
                // because it was opened before the check.
                impl.endReplaceableGroup()

                // Remove action row
                Spacer(Modifier.height(14.dp), impl, 6)
                // The danger color tints the icon and the label, and at 12% alpha it also fills
                // the row background.
                val removeColor = ReaderColors.danger
                // The whole clipped row is the click target for onRemove. The padding applied
                // after clickableArea puts the spacing inside the clickable region.
                val removeRowModifier = PlannerComponents.clickableArea(
                    Modifier
                        .fillMaxWidth(1.0F)
                        .clip(RoundedCornerShape(14.dp))
                        .background(removeColor.copy(alpha = 0.12F)),
                    false,
                    onRemove,
                    3
                ).padding(horizontal = 16.dp, vertical = 12.dp)
                impl.startReplaceableGroup(693286680)
                // The icon and label line up from the start and are centered vertically.
                val removeRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val removeRowKeyHash = impl.compoundKeyHash
                val removeRowLocals = impl.currentCompositionLocalMap
                val removeRowContent = modifierMaterializerOf(removeRowModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(ComposeUiNode.Constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(removeRowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(removeRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != removeRowKeyHash) {
                    impl.updateRememberedValue(removeRowKeyHash)
                    impl.apply(removeRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                removeRowContent(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                Icon(CommonUi.deleteIcon(), null, Modifier.size(20.dp), removeColor, impl, 3504, 0)
                Spacer(Modifier.width(10.dp), impl, 6)
                // This uses the same ink or highlight choice as the heading, so the action label
                // always matches the title.
                val removeRes = when (ModeOrdinals.mapping[EnumOrdinals.ordinal(kind)]) {
                    1 -> R.string.reader_remove_ink
                    else -> R.string.reader_remove_highlight
                }
                val removeLabel = Strings.text(removeRes, impl)
                // The CompositionLocal is kept in a local so the cancel text below can read
                // labelLarge from it again.
                val typography = LocalTypography
                val removeStyle = (impl.consume(typography) as Typography).labelLarge
                Text(
                    removeLabel, null, removeColor, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, removeStyle, impl, 196992, 0, 65498
                )
                // Closes the remove row's content group, node, key-hash group and row group.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()

                // Cancel row
                Spacer(Modifier.height(6.dp), impl, 6)
                val cancelRowModifier = Modifier.fillMaxWidth(1.0F)
                impl.startReplaceableGroup(693286680)
                // End arrangement pushes the single cancel text to the trailing edge of the
                // full-width row.
                val cancelRowPolicy = rowMeasurePolicy(Arrangement.End, Alignment.Top, impl)
                impl.startReplaceableGroup(-1323940314)
                val cancelRowKeyHash = impl.compoundKeyHash
                val cancelRowLocals = impl.currentCompositionLocalMap
                val cancelRowContent = modifierMaterializerOf(cancelRowModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(ComposeUiNode.Constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(cancelRowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(cancelRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != cancelRowKeyHash) {
                    impl.updateRememberedValue(cancelRowKeyHash)
                    impl.apply(cancelRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                cancelRowContent(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                val cancelLabel = Strings.text(R.string.ws_cancel, impl)
                val cancelStyle = (impl.consume(typography) as Typography).labelLarge
                // Only the text is clickable, not the row. Its 12dp clip shapes the click area,
                // and the padding after clickableArea enlarges the target around the label.
                Text(
                    cancelLabel,
                    PlannerComponents.clickableArea(
                        Modifier.clip(RoundedCornerShape(12.dp)),
                        false,
                        onCancel,
                        3
                    ).padding(horizontal = 16.dp, vertical = 10.dp),
                    palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    cancelStyle, impl, 0, 0, 65528
                )
                // Closes the cancel row's groups and node in reverse order of opening.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()

                // These four calls close the column's content group, node, key-hash group and
                // column group. Any child added to the sheet must go before them.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            }
            // The title and value come from data and payload, followed by the three callbacks from
            // extra, callback and auxiliary.
            5 -> PlannerWidgets.TextInputSheet(
                data as String,
                payload as String,
                extra as (String) -> Unit,
                callback as () -> Unit,
                auxiliary as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            6 -> {
                // This uses the same early return as branch 3, and it applies only while the
                // composer is skipping.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val folder = data as WorkspaceFolder
                val colors = extra as ExtendedColors
                val onDeleteAll = callback as () -> Unit
                val onMove = payload as () -> Unit
                val onKeep = auxiliary as () -> Unit
                val impl = composer as ComposerImpl
                // The column here carries a plain Modifier, so its size and padding come from
                // whatever hosts this content.
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnContent = modifierMaterializerOf(Modifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(ComposeUiNode.Constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    impl.updateRememberedValue(columnKeyHash)
                    impl.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                columnContent(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // The folder's item count is converted to a string and formatted into the body
                // text.
                val body = Strings.formatted(
                    R.string.ws_delete_full_body,
                    arrayOf<Any?>(folder.itemCount.toString()),
                    impl
                )
                val bodyStyle = (impl.consume(LocalTypography) as Typography).bodyMedium
                Text(
                    body, null, colors.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, impl, 0, 0, 65530
                )
                Spacer(Modifier.height(Spacing.large), impl, 6)
                // Each of the three ChoiceRows gets a different shift of changedFlags, masked to
                // the same bits. Swapping rows without swapping their shifts hands each row the
                // wrong flags.
                PlannerComponents.ChoiceRow(
                    CommonUi.deleteIcon(),
                    Strings.text(R.string.ws_delete_choice_all, impl),
                    Strings.text(R.string.ws_delete_choice_all_body, impl),
                    colors.danger,
                    onDeleteAll,
                    impl,
                    (changedFlags shl 6) and 0xe000
                )
                // Large spacing separates the body from the first choice, and medium spacing
                // separates the choices from each other.
                val choiceSpacing = Spacing.medium
                Spacer(Modifier.height(choiceSpacing), impl, 6)
                PlannerComponents.ChoiceRow(
                    FolderIcons.moveIcon(),
                    Strings.text(R.string.ws_delete_choice_move, impl),
                    Strings.text(R.string.ws_delete_choice_move_body, impl),
                    colors.accent,
                    onMove,
                    impl,
                    changedFlags and 0xe000
                )
                Spacer(Modifier.height(choiceSpacing), impl, 6)
                PlannerComponents.ChoiceRow(
                    SupportIcons.keepIcon(),
                    Strings.text(R.string.ws_delete_choice_keep, impl),
                    Strings.text(R.string.ws_delete_choice_keep_body, impl),
                    colors.onSurface,
                    onKeep,
                    impl,
                    (changedFlags shl 3) and 0xe000
                )
                // Closes the column content group, node, key-hash group and column group opened at
                // the top of this branch.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            }
            else -> PlannerComponents.ConfirmDialog(
                data as String,
                payload as String,
                auxiliary as String,
                callback as () -> Unit,
                extra as (String) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }

    /**
     * Forwards both arguments unchanged; content alone decides whether changed is used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}

/*
 * Renders one of two composable column bodies through a single three-argument function object:
 * kind 0 builds an agent task sheet with a title, a query field with an add button, and either an
 * empty message or a lazy list; kind 1 builds a result card with an icon box, a title, a choice of
 * action buttons, an optional restyle button and a note shown while unsaved. Both constructors
 * store their arguments in the same ten fields, so a field's name does not describe its content
 * for both kinds, and render casts each field back to what its constructor stored. invoke passes
 * the column scope, composer and change flags to render. render may skip early, then opens groups
 * and nodes on the ComposerImpl and closes them in reverse order before returning. Callbacks made
 * during composition are remembered and rebuilt only when their inputs change or nothing was
 * remembered yet.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selvidor.app.feature.agent

import alignment.Alignments
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import buttons.ActionButtons
import callbacks.StateCallback
import com.selvidor.app.R
import composables.ComposeFactories
import composition.CompositionDefaults
import font.FontWeight
import graphics.Colors
import graphics.SolidColor
import icons.IconCache
import kotlin.jvm.internal.Lambda
import layout.Arrangement
import layout.ColumnLayout
import layout.ColumnScope
import layout.RowLayout
import layout.SpacedArrangement
import lists.LazyContentLambda
import app.diagram.GenerationState
import modifier.ModifierCompanion
import node.NodeSetters
import nodes.NodeUpdates
import app.planner.content.Applier
import app.planner.content.Composer
import app.planner.content.ComposerImpl
import app.planner.content.MutableState
import app.planner.content.PathBuilder
import runtime.SkippableUpdater
import runtime.State
import shapes.Shapes
import style.TextAlign
import app.theme.ExtendedColors
import theme.Spacing
import ui.ComposeUi
import util.ComposeSteps
import util.LayerBlock
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.RelativeArcTo
import vector.RelativeMoveTo
import vector.VectorDefaults

/**
 * Two composable bodies share this class; [kind] selects which one runs:
 * 0 is the agent task sheet, 1 is the generation result card.
 */
class AgentContentLambda : Lambda<Unit>, Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Set only by the constructors: 1 for the result-card constructor and 0 for the task-sheet
     * constructor. render treats any value other than 0 as the result card.
     */
    @JvmField val kind: Int
    /**
     * Holds the task list for kind 0 and the scale State for kind 1. Kind 0 uses it only to choose
     * between the empty message and the list.
     */
    @JvmField val chunksState: Any?
    @JvmField val colors: ExtendedColors
    /**
     * Holds the rows list handed to LazyContentLambda for kind 0. For kind 1 it holds the
     * GenerationState whose title and isSaved are read.
     */
    @JvmField val diagramStates: Any?
    @JvmField val pendingIndices: Any?
    @JvmField val themeColors: Int
    /**
     * Holds the extras list for kind 0. For kind 1 it holds the label string that appears on the
     * action button in every button branch.
     */
    @JvmField val editingDiagramIndex: Any?
    @JvmField val isAgentTaskRunning: MutableState<*>
    /**
     * Holds the expanded MutableState for kind 0 and the onAction callback that is wrapped in
     * StateCallback for kind 1.
     */
    @JvmField val thinkingExpanded: Any?
    @JvmField val noteAvailable: Function<*>?
    @JvmField val agentTaskFinished: Function<*>?

    constructor(
        scale: State<*>,
        colors: ExtendedColors,
        result: GenerationState,
        onView: (() -> Unit)?,
        changedFlags: Int,
        label: String?,
        state: MutableState<*>,
        onAction: (() -> Unit)?,
        onRead: (() -> Unit)?,
        onRestyle: (() -> Unit)?,
    ) : super(3) {
        // Result-card mapping: scale, result, onView, label, onAction, onRead and onRestyle go
        // into fields named for other things. render's kind 1 casts must follow exactly this
        // mapping, so changing either side alone breaks a cast when the card composes.
        kind = 1
        chunksState = scale
        this.colors = colors
        diagramStates = result
        pendingIndices = onView
        // The caller's flags are kept whole. render later masks them with 0x380 after a right
        // shift of 0, 6 or 3 bits, one shift for each button that receives them.
        themeColors = changedFlags
        editingDiagramIndex = label
        // For kind 1, this state goes with onAction into every StateCallback and is one of the
        // remembering keys for those callbacks.
        isAgentTaskRunning = state
        thinkingExpanded = onAction
        noteAvailable = onRead
        agentTaskFinished = onRestyle
    }

    /**
     * Task-sheet constructor. super(3) gives the Lambda the arity of the three-argument invoke.
     * tasks and onQueryChange are non-null here, which matches the non-null casts in render's kind
     * 0 branch.
     */
    constructor(
        colors: ExtendedColors,
        tasks: List<*>,
        query: MutableState<*>,
        onQueryChange: Function1<*, *>,
        changedFlags: Int,
        rows: ArrayList<*>,
        onItemChange: Function1<*, *>,
        groups: ArrayList<*>,
        extras: ArrayList<*>,
        expanded: MutableState<*>,
    ) : super(3) {
        kind = 0
        this.colors = colors
        chunksState = tasks
        // The query state lands in isAgentTaskRunning. render reads its value as a String? for the
        // text field and uses the state object as a key for both remembered lambdas in the row.
        isAgentTaskRunning = query
        // onQueryChange is stored under noteAvailable and is later handed, together with the query
        // state, to AgentActionLambda for the add button.
        noteAvailable = onQueryChange
        themeColors = changedFlags
        diagramStates = rows
        agentTaskFinished = onItemChange
        pendingIndices = groups
        editingDiagramIndex = extras
        thinkingExpanded = expanded
    }

    /**
     * Composes the body chosen by kind. Both branches follow the same shape: an early skip check,
     * casts of the fields back to their stored types, then a column node that is created on
     * insertion and reused afterwards, with children emitted between the start and end calls.
     */
    fun render(scope: ColumnScope, composer: Composer, changed: Int) {
        val zero = 0
        // Sentinel compared by identity against rememberedValue(). A match means nothing is
        // remembered at that slot yet, which forces the value to be built and stored.
        val empty = CompositionDefaults.EMPTY
        val colors = this.colors
        val modifierCompanion = ModifierCompanion.INSTANCE
        when (kind) {
            0 -> {
                // Skipping is considered only when changed masked with 0x51 equals 16, and then
                // only if the composer reports that it is skipping. For example, changed 0x10
                // gives 16 and may skip, while 0x11 gives 0x11 and always composes.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Modifier chain built on ModifierCompanion with 1.0f and Spacing.screen. It
                // becomes the column node's content at 154, so the sheet's outer sizing and
                // padding live here.
                val sheetModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.a_2.x(
                            androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f),
                            Spacing.screen, 0.0f, 2
                        )
                    )
                )
                // Kind 0 recovers its values from the shared fields. tasks is a non-null cast, so
                // a null there throws here, while rows, onItemChange, groups, extras and expanded
                // may be null.
                val tasks = chunksState as List<*>
                val onQueryChange = noteAvailable as (Any?) -> Unit
                val rows = diagramStates as List<*>?
                val onItemChange = agentTaskFinished as ((Any?) -> Unit)?
                val groups = pendingIndices as List<*>?
                val extras = editingDiagramIndex as List<*>?
                val expanded = thinkingExpanded as MutableState<*>?
                val impl = composer as ComposerImpl
                // Group -483455358 opened here pairs with the last endGroup at 277. Every group or
                // node started between these two lines must close before that call.
                impl.startReplaceableGroup(-483455358)
                // Measure policy from Arrangement.top and Alignments.start is installed on the
                // node at 167.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, impl)
                impl.startReplaceableGroup(-1323940314)
                // Key hash and composition locals are read before the node starts, so both
                // describe this position. Both are written to the node below.
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a_2.n(sheetModifier)
                // The result is computed once and reused by the row's node check at 193.
                val validApplier = impl.applier is Applier
                // If the applier is not an Applier, NodeUpdates.invalidApplier is called and a
                // NullPointerException is thrown, so no node is started.
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                // A node is created from NodeSetters.constructor only while inserting. On later
                // compositions the existing node at this position is used.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                // Measure policy and locals go through NodeUpdates.set with their matching
                // setters, applied to the node just started or reused.
                NodeUpdates.set(impl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocals
                NodeUpdates.set(impl, locals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash, which avoids a write when nothing changed.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    androidx.activity.e_2.p(keyHash, impl, keyHash, setKeyHash)
                }
                // Hands the modifier content from 154 to ComposeSteps.startContent with key
                // 2058660585. The title, row and list below are emitted after this call.
                ComposeSteps.startContent(impl, content, impl, zero, 2058660585)
                // Title text comes from agent_tasks_title, with the h entry of the s7 consumed
                // from t7.a and colors.textPrimary.
                val title = ComposeUi.stringResource(R.string.agent_tasks_title, impl)
                val typographyLocal = t7.a
                val titleStyle = (impl.consume(typographyLocal) as s7).h
                r7.b(
                    title, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 0, 0, 65530
                )
                // Spacing.medium is reused for the gap under the title, the gap under the row, and
                // the gap after the list or message.
                val mediumSpace = Spacing.medium
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.j(modifierCompanion, mediumSpace, 0.0f, 2), impl, 6
                )
                val centerVertically = Alignments.centerVertically
                impl.startReplaceableGroup(693286680)
                // Row policy from Arrangement.start and centerVertically holds the query field and
                // add button. Its node setup repeats the column's steps with its own hash and
                // locals.
                val rowPolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap()
                val rowContent = androidx.compose.ui.layout.a_2.n(modifierCompanion)
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdates.set(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    androidx.activity.e_2.p(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeSteps.startContent(impl, rowContent, impl, zero, 2058660585)
                val query = this.isAgentTaskRunning
                // The query value may be null and is passed unchanged as the text field's value.
                val value = query.value as String?
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weight element is requested with true and key 1157296644. The endGroup at 219
                // follows the remembered setter.
                val weight: LayoutWeightElement = ComposeSteps.weightElement(true, impl, 1157296644)
                val queryChanged = impl.changed(query)
                val remembered = impl.rememberedValue()
                // The setter is rebuilt only when the query state object changed or nothing was
                // remembered. Otherwise the remembered one is reused.
                val onValueChange =
                    if (queryChanged || remembered === empty) ComposeSteps.rememberStringSetter(query, 11, impl) else remembered
                impl.endGroup(false)
                // The text field receives the query value, the setter, the weight element and
                // AgentLambdas.filterPlaceholder among its arguments.
                androidx.compose.material3.e3_2.a(
                    value, onValueChange as (Any?) -> Unit, weight, false, false, null, null, AgentLambdas.filterPlaceholder,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, impl,
                    12582912, 12582912, 0, 8257400
                )
                val smallSpace = Spacing.small
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.n(modifierCompanion, smallSpace), impl, 6
                )
                impl.startReplaceableGroup(511388516)
                // Either key changing rebuilds the add action. AgentActionLambda gets 8 with
                // onQueryChange and query, and updateRememberedValue stores it so the next
                // composition can reuse it.
                val actionChanged = impl.changed(onQueryChange) or impl.changed(query)
                var onAdd = impl.rememberedValue()
                if (actionChanged || onAdd === empty) {
                    onAdd = AgentActionLambda(8, onQueryChange, query)
                    impl.updateRememberedValue(onAdd)
                }
                impl.endGroup(false)
                // The icon button runs onAdd. Its content comes from ComposeFactories.lambdaOf,
                // which receives colors and key -66649335.
                ActionButtons.iconButton(
                    onAdd as () -> Unit, null, false, null, null,
                    ComposeFactories.lambdaOf(9, colors, impl, -66649335), impl, 196608, 30
                )
                // Four ends close, in order, the row's content group, the row node (true), group
                // -1323940314 from 189 and group 693286680 from 187.
                ComposeSteps.endGroups(impl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.j(modifierCompanion, mediumSpace, 0.0f, 2), impl, 6
                )
                // Emptiness is judged on tasks, while the non-empty branch hands rows, groups,
                // extras and expanded to the list. An empty tasks list shows the message even when
                // rows has entries.
                if (tasks.isEmpty()) {
                    // The two branches open groups with different keys (-2082299265 and
                    // -2082298957), and each closes its own group before the shared gap.
                    impl.startReplaceableGroup(-2082299265)
                    val emptyText = ComposeUi.stringResource(R.string.agent_tasks_empty, impl)
                    val emptyStyle = (impl.consume(typographyLocal) as s7).k
                    val emptyColor = colors.textSecondary
                    // The message uses the agent_tasks_empty string, colors.textSecondary, the k
                    // style entry, and Spacing.extraLarge in its modifier.
                    r7.b(
                        emptyText,
                        androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0f, Spacing.extraLarge, 1),
                        emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
                        impl, 48, 0, 65528
                    )
                    impl.endGroup(false)
                } else {
                    impl.startReplaceableGroup(-2082298957)
                    // The list modifier takes 1.0f and then 0.0f and 460f. The lazy column also
                    // gets Spacing.large and SpacedArrangement(smallSpace), so items are separated
                    // by Spacing.small.
                    val listModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f), 0.0f, 460f, 1
                    )
                    val itemSpacing = SpacedArrangement(smallSpace)
                    // LazyContentLambda receives the nullable rows, onItemChange, groups, extras
                    // and expanded values with 6. tasks itself is never passed to the list.
                    ComposeUi.lazyColumn(
                        listModifier, null,
                        androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, Spacing.large, 7), false,
                        itemSpacing, null, null, false,
                        LazyContentLambda(rows, onItemChange, groups, extras, expanded, 6), impl, 24966, 234
                    )
                    impl.endGroup(false)
                }
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.j(modifierCompanion, mediumSpace, 0.0f, 2), impl, 6
                )
                // Closing mirrors the opening: the content group, then the column node with true,
                // then group -1323940314 from 150 and group -483455358 from 148.
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
                return
            }
            else -> {
                // Uses the same skip test as kind 0. With changed 0x10, a skipping composer
                // returns before any card content is emitted.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val centerHorizontally = Alignments.centerHorizontally
                // Kind 1 reads back its values. result must be a non-null GenerationState, while
                // scale, label and the four callbacks may be null.
                val scale = chunksState as State<*>?
                val result = diagramStates as GenerationState
                val onView = pendingIndices as (() -> Unit)?
                val label = editingDiagramIndex as String?
                val onAction = thinkingExpanded as (() -> Unit)?
                val onRead = noteAvailable as (() -> Unit)?
                val onRestyle = agentTaskFinished as (() -> Unit)?
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                // Column policy from Arrangement.top and centerHorizontally. Its content at 303 is
                // the bare ModifierCompanion.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a_2.n(modifierCompanion)
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(impl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocals
                NodeUpdates.set(impl, locals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    androidx.activity.e_2.p(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeSteps.startContent(impl, content, impl, zero, 2058660585)
                val iconBoxSize = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 72f)
                impl.startReplaceableGroup(1157296644)
                // LayerBlock built from scale and 7 is remembered and rebuilt only when the scale
                // object changes. Group 1157296644 around it closes at 332.
                val scaleChanged = impl.changed(scale)
                var layerBlock = impl.rememberedValue()
                if (scaleChanged || layerBlock === empty) {
                    layerBlock = LayerBlock(scale, 7)
                    impl.updateRememberedValue(layerBlock)
                }
                impl.endGroup(false)
                // The icon box modifier combines the 72f size, the remembered layer block,
                // Shapes.rounded and colors.accentContainer.
                val boxModifier = androidx.compose.foundation.a_2.f(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.ui.graphics.a_2.j(iconBoxSize, layerBlock as (Any?) -> Unit),
                        Shapes.rounded
                    ),
                    colors.accentContainer
                )
                // androidx.activity.e_2.g receives keys 733328855 and -1323940314 with
                // Alignments.center. It returns the box's measure policy, which is set at 354.
                val boxPolicy = androidx.activity.e_2.g(impl, 733328855, Alignments.center, false, impl, -1323940314)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxContent = androidx.compose.ui.layout.a_2.n(boxModifier)
                if (!validApplier) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdates.set(impl, boxLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    androidx.activity.e_2.p(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                // Unlike the column, the box invokes its content through SkippableUpdater directly
                // and then opens group 2058660585 itself at 360.
                boxContent.invoke(SkippableUpdater(impl), impl, zero)
                impl.startReplaceableGroup(2058660585)
                // The header icon is sized 38f inside the 72f box and tinted colors.accent.
                val headerIcon = merged.i_2.e0()
                val tint = colors.accent
                androidx.compose.material3.s0_2.b(
                    headerIcon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 38f), tint, impl, 432, 0
                )
                // Four ends close group 2058660585, the box node (true), and the two groups opened
                // through the call at 340.
                ComposeSteps.endGroups(impl, false, true, false, false)
                val largeSpace = Spacing.large
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifierCompanion, largeSpace), impl, 6
                )
                // The title is result.title with FontWeight.emphasized, the h style entry and
                // colors.textPrimary.
                val title = result.title
                val typographyLocal = t7.a
                val titleStyle = (impl.consume(typographyLocal) as s7).h
                r7.b(
                    title, null, colors.textPrimary, 0L, null, FontWeight.emphasized, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, impl, 196608, 0, 65498
                )
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifierCompanion, largeSpace), impl, 6
                )
                // Flags and state are read once and shared by all three button branches.
                val flags = this.themeColors
                val state = this.isAgentTaskRunning
                // Exactly one of three button layouts composes: onView wins over onRead, and with
                // neither, label becomes the primary button. For example, onView null with onRead
                // set gives the reader button plus a secondary label button using StateCallback
                // with 2.
                if (onView != null) {
                    impl.startReplaceableGroup(967809537)
                    val viewText = ComposeUi.stringResource(R.string.gen_diagram_view, impl)
                    // Cached in NodeUpdates.zoomInIcon, so only a composition that finds the cache
                    // null builds the vector.
                    var zoomIcon = NodeUpdates.zoomInIcon
                    // The icon is built once and cached for later compositions.
                    if (zoomIcon == null) {
                        val builder = ImageVectorBuilder("Outlined.ZoomIn")
                        val defaultFillType = VectorDefaults.fillType
                        val fill = SolidColor(Colors.black)
                        val path = PathBuilder(0)
                        // First subpath: the lens outline spans 3 to 16 around center (9.5, 9.5),
                        // with the handle reaching (20.49, 19).
                        path.moveTo(15.5f, 14.0f)
                        path.horizontalLineToRelative(-0.79f)
                        path.lineToRelative(-0.28f, -0.27f)
                        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                        path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        path.lineToRelative(0.27f, 0.28f)
                        path.verticalLineToRelative(0.79f)
                        path.lineToRelative(5.0f, 4.99f)
                        path.lineTo(20.49f, 19.0f)
                        path.lineToRelative(-4.99f, -5.0f)
                        path.close()
                        // Second subpath traces an inner circle from 5 to 14 around the same
                        // center.
                        path.moveTo(9.5f, 14.0f)
                        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                        path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                        path.close()
                        // Third subpath is a plus sign with arms from 7 to 12, each 1 unit thick,
                        // crossing at (9.5, 9.5).
                        path.moveTo(10.0f, 7.0f)
                        path.lineTo(9.0f, 7.0f)
                        path.verticalLineToRelative(2.0f)
                        path.lineTo(7.0f, 9.0f)
                        path.verticalLineToRelative(1.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(1.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineTo(12.0f, 9.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        zoomIcon = builder.build()
                        NodeUpdates.zoomInIcon = zoomIcon
                    }
                    // The view button gets flags masked with 0x380 and no shift. For flags 0x3C0
                    // that passes 0x380.
                    ActionButtons.primaryButton(viewText, zoomIcon, onView, impl, flags and 0x380)
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.h(modifierCompanion, Spacing.medium), impl, 6
                    )
                    val actionIcon = merged.i_2.j0()
                    impl.startReplaceableGroup(511388516)
                    // Rebuilt when the state or onAction object changes. Each branch gives
                    // StateCallback a different last argument: 1 here, 2 and 3 below.
                    val callbackChanged = impl.changed(state) or impl.changed(onAction)
                    var callback = impl.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = StateCallback(onAction, state, 1)
                        impl.updateRememberedValue(callback)
                    }
                    impl.endGroup(false)
                    ActionButtons.secondaryButton(label, actionIcon, callback as () -> Unit, impl, 0)
                    impl.endGroup(false)
                } else if (onRead != null) {
                    impl.startReplaceableGroup(967810124)
                    // The reader button masks flags shifted right by 6. For example, flags 0xE000
                    // becomes 0x380 and passes whole.
                    ActionButtons.primaryButton(
                        ComposeUi.stringResource(R.string.gen_summary_open_reader, impl), ComposeUi.readerIcon(), onRead,
                        impl, (flags shr 6) and 0x380
                    )
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.h(modifierCompanion, Spacing.medium), impl, 6
                    )
                    val actionIcon = merged.i_2.j0()
                    impl.startReplaceableGroup(511388516)
                    val callbackChanged = impl.changed(state) or impl.changed(onAction)
                    var callback = impl.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = StateCallback(onAction, state, 2)
                        impl.updateRememberedValue(callback)
                    }
                    impl.endGroup(false)
                    ActionButtons.secondaryButton(label, actionIcon, callback as () -> Unit, impl, 0)
                    impl.endGroup(false)
                } else {
                    // With neither onView nor onRead set, label goes on the primary button and no
                    // secondary button is composed.
                    impl.startReplaceableGroup(967810710)
                    val actionIcon = merged.i_2.j0()
                    impl.startReplaceableGroup(511388516)
                    val callbackChanged = impl.changed(state) or impl.changed(onAction)
                    var callback = impl.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = StateCallback(onAction, state, 3)
                        impl.updateRememberedValue(callback)
                    }
                    impl.endGroup(false)
                    ActionButtons.primaryButton(label, actionIcon, callback as () -> Unit, impl, 0)
                    impl.endGroup(false)
                }
                // Group 967810937 is opened whether or not onRestyle is set, so a missing restyle
                // button still leaves an empty group at this position.
                impl.startReplaceableGroup(967810937)
                if (onRestyle != null) {
                    // spacedStringResource receives Spacing.medium and the gen_summary_restyle
                    // resource and returns the button text.
                    val restyleText = ComposeFactories.spacedStringResource(
                        modifierCompanion, Spacing.medium, impl, 6, R.string.gen_summary_restyle, impl
                    )
                    // Cached in IconCache.paletteIcon and built only while that cache is null.
                    var paletteIcon = IconCache.paletteIcon
                    // The icon is built once and cached for later compositions.
                    if (paletteIcon == null) {
                        val builder = ImageVectorBuilder("Outlined.Palette")
                        val defaultFillType = VectorDefaults.fillType
                        val black = Colors.black
                        val fill = SolidColor(black)
                        // The outline starts at (12, 22), sweeps around a radius-10 disc centered
                        // at (12, 12) and cuts the notch at the lower right. The subpath from 502
                        // traces the inner edge at radius 8.
                        val path = ComposeSteps.pathFrom(0, 12.0f, 22.0f)
                        path.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                        path.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f)
                        path.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f)
                        path.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        path.horizontalLineToRelative(-1.77f)
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
                        path.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
                        path.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
                        path.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
                        path.close()
                        path.moveTo(12.0f, 4.0f)
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
                        path.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f)
                        path.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
                        path.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
                        path.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
                        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                        path.horizontalLineTo(16.0f)
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        path.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        // Four paint dots, each drawn as a circle of radius 1.5.
                        val firstDotFill = SolidColor(black)
                        // First dot centered at (6.5, 11.5): it starts at (5, 11.5), arcs 3 units
                        // right to (8, 11.5) and then 3 back. The other dots repeat this at (9.5,
                        // 7.5), (14.5, 7.5) and (17.5, 11.5).
                        val firstDot = ArrayList<Any>()
                        firstDot.add(MoveTo(6.5f, 11.5f))
                        firstDot.add(RelativeMoveTo(-1.5f, 0.0f))
                        firstDot.add(RelativeArcTo(1.5f, 1.5f, 3.0f))
                        firstDot.add(RelativeArcTo(1.5f, 1.5f, -3.0f))
                        ImageVectorBuilder.addPath(builder, firstDot, 0, firstDotFill)
                        val secondDotFill = SolidColor(black)
                        val secondDot = ArrayList<Any>()
                        secondDot.add(MoveTo(9.5f, 7.5f))
                        secondDot.add(RelativeMoveTo(-1.5f, 0.0f))
                        secondDot.add(RelativeArcTo(1.5f, 1.5f, 3.0f))
                        secondDot.add(RelativeArcTo(1.5f, 1.5f, -3.0f))
                        ImageVectorBuilder.addPath(builder, secondDot, 0, secondDotFill)
                        val thirdDotFill = SolidColor(black)
                        val thirdDot = ArrayList<Any>()
                        thirdDot.add(MoveTo(14.5f, 7.5f))
                        thirdDot.add(RelativeMoveTo(-1.5f, 0.0f))
                        thirdDot.add(RelativeArcTo(1.5f, 1.5f, 3.0f))
                        thirdDot.add(RelativeArcTo(1.5f, 1.5f, -3.0f))
                        ImageVectorBuilder.addPath(builder, thirdDot, 0, thirdDotFill)
                        val fourthDotFill = SolidColor(black)
                        val fourthDot = ArrayList<Any>()
                        fourthDot.add(MoveTo(17.5f, 11.5f))
                        fourthDot.add(RelativeMoveTo(-1.5f, 0.0f))
                        fourthDot.add(RelativeArcTo(1.5f, 1.5f, 3.0f))
                        fourthDot.add(RelativeArcTo(1.5f, 1.5f, -3.0f))
                        ImageVectorBuilder.addPath(builder, fourthDot, 0, fourthDotFill)
                        paletteIcon = builder.build()
                        IconCache.paletteIcon = paletteIcon
                    }
                    // The restyle button masks flags shifted right by 3. For flags 0x1C00 that
                    // gives 0x380.
                    ActionButtons.secondaryButton(restyleText, paletteIcon, onRestyle, impl, (flags shr 3) and 0x380)
                }
                impl.endGroup(false)
                impl.startReplaceableGroup(122160666)
                // The save note shows only while result.isSaved is false, using TextAlign(3), the
                // n style entry and colors.textTertiary.
                if (!result.isSaved) {
                    val note = ComposeFactories.spacedStringResource(
                        modifierCompanion, Spacing.medium, impl, 6, R.string.gen_diagram_save_note, impl
                    )
                    val noteStyle = (impl.consume(typographyLocal) as s7).n
                    r7.b(
                        note, null, colors.textTertiary, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                        0, null, noteStyle, impl, 0, 0, 65018
                    )
                }
                // Four ends close group 122160666, the content group, the column node (true) and
                // group -1323940314. The call at 561 then closes group -483455358.
                ComposeSteps.endGroups(impl, false, false, true, false)
                impl.endGroup(false)
                return
            }
        }
    }

    /**
     * Entry point as a Function3. Both branches call render, which does the switch on kind itself.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> render(p1, p2, p3)
            else -> render(p1, p2, p3)
        }
    }
}

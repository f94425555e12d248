/*
 * Stores up to four arguments, a flags integer and a type selector, and renders one of sixteen
 * composable bodies when called with a Composer. Each secondary constructor fixes the type and
 * places its parameters into arg1 to arg4, sometimes in a different order from how the branch
 * reads them back, so a constructor and its branch in content must agree on slot order. invoke
 * forwards to content, which dispatches on type. Most branches forward the four slots to another
 * composable, while types 0, 2, 5, 7 and 10 emit nodes, remember callbacks, and open and close
 * composer groups inline. arg0 carries the caller's change-flag bits, which each branch masks or
 * shifts into the flags of the composable it calls.
 */
package app.callbacks

import androidx.compose.material3.g1_2
import androidx.compose.material3.q3_2
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7

import app.planner.content.Applier
import app.planner.content.Composer
import app.planner.content.ComposerImpl
import app.planner.content.MutableState
import app.planner.content.SkippableUpdater

import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents

import app.planner.model.WorkspaceItem
import app.planner.model.SummaryStyle

import app.lambdas.AnimationSpec
import app.lambdas.PlannerState
import app.lambdas.Transition
import app.lambdas.VisibilityScope

import app.compose.lambda2.AlignmentConstants

import actions.ItemAction
import actions.ItemStateAction
import agent.AgentColors
import agent.AgentInputs
import chats.ChatInfo
import compose.ComposeSupport
import composable.ComposableLambda
import entries.Entry
import entries.EntryDetails
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutScope
import layout.RowPolicies
import modifier.Modifier
import modifier.ModifierCompanion
import nodes.Updater
import resources.Strings
import responses.ResponseItem
import screens.ScreenComposables
import selection.SelectLambda
import shapes.Shapes
import slots.SlotMarkers
import theme.Dimensions
import theme.ThemeColors
import tools.ToolResults
import topbar.ChatBars
import uinode.UiNodeSetters
import workspace.ActiveWorkspaceState
import workspace.WorkspaceController
import app.planner.ui.WorkspaceState

import kotlin.jvm.internal.Lambda

/**
 * Composable content lambda shared by several screens; [type] selects which body is rendered.
 */
class ContentLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg0: Int,
    @JvmField val type: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Type 3 stores second in arg2 and first in arg3, and branch 3 passes arg3, arg2, arg4, so the
     * lambda still receives them in order. For example, (L, a, b, c, 5) sets arg2=b and arg3=a,
     * and the call becomes L.invoke(a, b, c, …) with flags derived from 5.
     */
    constructor(lambda: ComposableLambda, first: Any?, second: Any?, third: Any?, changed: Int) :
        this(lambda, second, first, third, changed, 3)

    /**
     * Type 0 sets arg1=transition, arg2=spec, arg3=state and arg4=content, which is the order
     * branch 0 casts them in. changed goes into arg0 even though it is the second parameter.
     */
    constructor(
        transition: Transition,
        changed: Int,
        spec: AnimationSpec,
        state: Any?,
        content: Function3<*, *, *, *>
    ) : this(transition, spec, state, content, changed, 0)

    /**
     * Type 9 stores onSelect in arg2 and content in arg4, and branch 9 swaps them back so
     * PlannerListDrawerHost gets list, selected, content and onSelect in that order.
     */
    constructor(
        list: List<*>,
        selected: Any?,
        content: Function3<*, *, *, *>,
        onSelect: Function1<*, *>,
        changed: Int
    ) : this(list, onSelect, selected, content, changed, 9)

    /**
     * Type 10 sets arg1 to a list of (id, label) pairs, arg2=onSelect, arg3=selectedId and
     * arg4=colors, and branch 10 reads them in that order.
     */
    constructor(
        list: List<*>,
        onSelect: Function1<*, *>,
        changed: Int,
        selectedId: String,
        colors: ThemeColors
    ) : this(list, onSelect, selectedId, colors, changed, 10)

    /**
     * Type 7 sets arg1=item, arg2=state, arg3=dialogState and arg4=controller. Branch 7 reads arg2
     * only for its busy flag, holds arg3 in both remembered actions, and passes arg4 to
     * ItemAction.
     */
    constructor(
        item: WorkspaceItem,
        state: WorkspaceState,
        dialogState: MutableState,
        changed: Int,
        controller: WorkspaceController
    ) : this(item, state, dialogState, controller, changed, 7)

    /**
     * Dispatches on type and casts arg1 to arg4 to the types that branch expects, so a slot of any
     * other runtime type throws ClassCastException. The changed parameter gates skipping only. The
     * flags passed onward come from arg0.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, changed: Int) {
        // nextSlot() results are compared with this marker by identity, and a match means the slot
        // holds no value yet, so the remembered object must be created and stored with
        // updateValue.
        val empty = SlotMarkers.empty
        val topStart = AlignmentConstants.topStart
        val modifierRoot = ModifierCompanion.instance
        // Any type outside 0 to 14, negatives included, falls through to the final else branch and
        // renders DetailActions.
        when (type) {
            // Worked examples of the mask: changed=2 gives 2 and 0xb = 2, so the branch may skip.
            // changed=3 gives 3, so bit 0 forces a run. changed=6 also gives 2, because bit 2 lies
            // outside 0xb.
            0 -> {
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((changed and 0xb) == 2) {
                    val current = composer as ComposerImpl
                    if (current.isSkipping()) {
                        current.skipToGroupEnd()
                        return
                    }
                }
                val transition = arg1 as Transition
                val specLambda = SpecLambda(1, arg2 as AnimationSpec)
                // Worked numbers: stateFlags is at most 0xe, so shifted is at most 0x70. Each
                // masked term of shifted is then 0, animationFlags equals stateFlags, and
                // (animationFlags shr 3) and 0x70 comes out 0 for the spec call.
                val stateFlags = arg0 and 0xe
                val impl = composer as ComposerImpl
                // The groups opened here stay paired with the end(false) calls: each -438678252
                // group closes right after its one comparison, and -142660079 and -1338768149
                // close together after createTransitionAnimation.
                impl.startReplaceableGroup(-1338768149)
                val converter = PlannerState.floatConverter
                val shifted = stateFlags shl 3
                val animationFlags =
                    (shifted and 0x380) or (stateFlags and 0xe) or (shifted and 0x1c00) or (shifted and 0xe000)
                impl.startReplaceableGroup(-142660079)
                val currentState = transition.currentState()
                impl.startReplaceableGroup(-438678252)
                // The value is 1.0 only when the transition's current state equals arg3. Because
                // the target value is computed the same way, entering arg3 animates 0 to 1,
                // leaving it animates 1 to 0, and changes between two other states stay at 0 to 0.
                val initialValue = if (currentState == arg3) 1.0f else 0.0f
                impl.end(false)
                val targetState = transition.targetState()
                impl.startReplaceableGroup(-438678252)
                val targetValue = if (targetState == arg3) 1.0f else 0.0f
                impl.end(false)
                // The spec handed to the animation is whatever SpecLambda returns for the
                // transition's current segment, cast back to AnimationSpec.
                val animation = PlannerComponents.createTransitionAnimation(
                    transition,
                    initialValue,
                    targetValue,
                    specLambda.invoke(transition.segment(), composer, (animationFlags shr 3) and 0x70) as AnimationSpec,
                    converter,
                    "FloatAnimation",
                    composer
                )
                impl.end(false)
                impl.end(false)
                // Remember pattern: LayerLambda is rebuilt only when the animation object differs
                // from the previous composition or the slot is still empty. Otherwise the stored
                // instance from nextSlot() is reused.
                impl.startReplaceableGroup(1157296644)
                val animationChanged = impl.changed(animation)
                var layerBlock = impl.nextSlot()
                if (animationChanged || layerBlock === empty) {
                    layerBlock = LayerLambda(animation, 0)
                    impl.updateValue(layerBlock)
                }
                impl.end(false)
                val modifier = androidx.compose.ui.graphics.a_2.j(modifierRoot, layerBlock as (Any?) -> Unit)
                val content = arg4 as (Any?, Any?, Any?) -> Unit
                impl.startReplaceableGroup(733328855)
                // A Box-style container is emitted here with a remembered measure policy for the
                // top-start alignment.
                val measurePolicy = BoxPolicies.remember(topStart, false, composer)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = UiNodeSetters.constructor
                val skippableContent = androidx.compose.ui.layout.a_2.n(modifier)
                // Node emission keeps a fixed order: the applier check, startReusableNode, then
                // createNode on first insertion or useNode on later passes. The setters come last
                // so they apply to this node.
                if (impl.applier !is Applier) {
                    Updater.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                Updater.set(composer, locals, UiNodeSetters.setCompositionLocals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                // The key hash is written when inserting or when the slot holds a different hash.
                // An unchanged hash causes no write.
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    androidx.activity.e_2.p(keyHash, impl, keyHash, setKeyHash)
                }
                skippableContent.invoke(SkippableUpdater(composer), composer, 0)
                impl.startReplaceableGroup(2058660585)
                // The content gets arg3 as its argument, and its flags come from arg0 shifted
                // right by 9 and masked to 0x70. For example, arg0=0x2000 gives 0x10, and
                // arg0=0x1000 gives 0.
                content.invoke(arg3, composer, (arg0 shr 9) and 0x70)
                impl.end(false)
                // These four ends close, in reverse order, the 2058660585 group, the node, the
                // -1323940314 group and the 733328855 group. Any start added above needs a
                // matching end here.
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as ComposerImpl
                    if (current.isSkipping()) {
                        current.skipToGroupEnd()
                        return
                    }
                }
                // Worked flags: arg0=0x10000 gives (0x400 and 0x1c00)=0x400 plus (0 or 0x30), so
                // 0x430 is passed. The 0x30 bits are always set.
                g1_2.a(
                    arg1 as VisibilityScope,
                    arg2 as MutableState,
                    arg3 as Modifier,
                    arg4 as (Any?, Any?, Any?) -> Unit,
                    composer,
                    ((arg0 shr 6) and 0x1c00) or ((arg0 and 0x380) or 0x30),
                    0
                )
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as ComposerImpl
                    if (current.isSkipping()) {
                        current.skipToGroupEnd()
                        return
                    }
                }
                // Horizontal padding only on the sides that have a slot.
                val modifier = androidx.compose.foundation.layout.a_2.z(
                    (arg1 as LayoutScope).modifier(true),
                    if (arg2 != null) g1_2.b else 0.0f,
                    0.0f,
                    if (arg3 != null) g1_2.b else 0.0f,
                    0.0f,
                    10
                )
                // Unlike branch 0, this content takes no argument and is invoked with only the
                // composer and arg0 and 0xe.
                val content = arg4 as (Any?, Any?) -> Unit
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.remember(topStart, false, composer)
                impl.startReplaceableGroup(-1323940314)
                // Three composition-local values are read here and written onto the node with
                // their own setters below, instead of the single composition-local map that
                // branches 0 and 10 use.
                val density = impl.consume(androidx.compose.ui.platform.i1_2.e)
                val layoutDirection = impl.consume(androidx.compose.ui.platform.i1_2.k)
                val viewConfiguration = impl.consume(androidx.compose.ui.platform.i1_2.p)
                val factory = UiNodeSetters.constructor
                val skippableContent = androidx.compose.ui.layout.a_2.m(modifier)
                if (impl.applier !is Applier) {
                    Updater.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // reusing is switched off while the four setters run and switched back on by
                // enableReusing right after, so that window covers exactly the setter calls.
                impl.reusing = false
                Updater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                Updater.set(composer, density, UiNodeSetters.setDensity)
                Updater.set(composer, layoutDirection, UiNodeSetters.setLayoutDirection)
                Updater.set(composer, viewConfiguration, UiNodeSetters.setViewConfiguration)
                impl.enableReusing()
                skippableContent.invoke(SkippableUpdater(composer), composer, 0)
                impl.startReplaceableGroup(2058660585)
                content.invoke(composer, arg0 and 0xe)
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }
            // Here bit 0 is ORed in after updateChangedFlags, while branches 4, 6, 8, 9 and 11 to
            // 15 OR it into arg0 before the call. Branch 3 is the only one that receives its flags
            // with bit 0 forced on the result.
            3 -> (arg1 as ComposableLambda).invoke(
                arg3,
                arg2,
                arg4,
                composer,
                ComposeSupport.updateChangedFlags(arg0) or 1
            )
            // Types 4, 6, 8, 9 and 11 onward follow the same shape: a direct call with the four
            // slots cast and arg0 with bit 0 set, which the mask test above treats as a forced
            // run.
            4 -> merged.i_2.a(
                arg1 as List<Nothing>,
                arg2 as (Any?) -> Unit,
                arg3 as (Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            5 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as ComposerImpl
                    if (current.isSkipping()) {
                        current.skipToGroupEnd()
                        return
                    }
                }
                // Type 5 expects arg1 to be the current text, arg2 the change callback, arg3
                // AgentColors, whose color is passed on, and arg4 a MutableState.
                val text = arg1 as String
                val onTextChange = arg2 as (Any?) -> Unit
                // The hint is read from string resources during composition, so it follows the
                // current configuration.
                val hint = Strings.stringResource(R.string.agent_composer_hint, composer)
                val color = (arg3 as AgentColors).color
                val modifier = androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f)
                val state = arg4 as MutableState
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val stateChanged = impl.changed(state)
                val remembered = impl.nextSlot()
                // The submit setter is created through ComposeHelpers.rememberSetter only when
                // state changed or the slot is empty. Otherwise the stored instance is reused, so
                // ItemCardBadges sees the same callback across recompositions.
                val onSubmit =
                    if (stateChanged || remembered === empty) ComposeHelpers.rememberSetter(state, 4, impl) else remembered
                impl.end(false)
                AgentInputs.ItemCardBadges(
                    text,
                    onTextChange,
                    hint,
                    color,
                    modifier,
                    false,
                    null,
                    null,
                    false,
                    onSubmit as (Any?) -> Unit,
                    composer,
                    (arg0 and 0xe) or 0x6006000 or (arg0 and 0x70),
                    224
                )
            }
            6 -> ScreenComposables.RenderResponse(
                arg1 as ResponseItem,
                arg2 as String,
                arg3 as String,
                arg4 as String,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            7 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as ComposerImpl
                    if (current.isSkipping()) {
                        current.skipToGroupEnd()
                        return
                    }
                }
                val item = arg1 as WorkspaceItem
                // Actions are enabled only while the ActiveWorkspaceState in arg2 is not busy.
                val enabled = !(arg2 as ActiveWorkspaceState).busy
                // ItemAction is constructed anew on each pass through this branch, while the two
                // callbacks below are remembered.
                val itemAction = ItemAction(arg4 as WorkspaceController, item, 1)
                val state = arg3 as MutableState
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(511388516)
                // Both remembered actions are keyed on the state and the item, so replacing either
                // value rebuilds them. They differ only in the last constructor argument, 0 or 1.
                val firstChanged = impl.changed(state) or impl.changed(item)
                var firstAction = impl.nextSlot()
                if (firstChanged || firstAction === empty) {
                    firstAction = ItemStateAction(item, state, 0)
                    impl.updateValue(firstAction)
                }
                impl.end(false)
                val onFirst = firstAction as () -> Unit
                impl.startReplaceableGroup(511388516)
                val secondChanged = impl.changed(state) or impl.changed(item)
                var secondAction = impl.nextSlot()
                if (secondChanged || secondAction === empty) {
                    secondAction = ItemStateAction(item, state, 1)
                    impl.updateValue(secondAction)
                }
                impl.end(false)
                // Both remembered actions are passed along with the item, the enabled flag and
                // ItemAction, and only the low flag field arg0 and 0xe is forwarded.
                PlannerComponents.PlannerItemActionRows(
                    item,
                    enabled,
                    itemAction,
                    onFirst,
                    secondAction as () -> Unit,
                    impl,
                    arg0 and 0xe
                )
            }
            8 -> ComposeSupport.ChatTextButton(
                arg1 as String,
                arg2 as SummaryStyle,
                arg3 as (Any?, Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            9 -> ScreenComposables.PlannerListDrawerHost(
                arg1 as List<Nothing>,
                arg3,
                arg4 as (Any?, Any?, Any?) -> Unit,
                arg2 as (Any?) -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            10 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as ComposerImpl
                    if (current.isSkipping()) {
                        current.skipToGroupEnd()
                        return
                    }
                }
                val options = arg1 as List<*>
                val onSelect = arg2 as (Any?) -> Unit
                val selectedId = arg3 as String
                val colors = arg4 as ThemeColors
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                // A column is emitted with a top arrangement and start alignment. The rows below
                // become its children because they are emitted before its groups are closed at the
                // end of this branch.
                val columnPolicy = ColumnPolicies.remember(Arrangements.top, AlignmentConstants.start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val factory = UiNodeSetters.constructor
                val columnContent = androidx.compose.ui.layout.a_2.n(modifierRoot)
                // The applier check is computed once and reused for every row, since the same
                // composer emits all of them.
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    Updater.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, columnPolicy, UiNodeSetters.setMeasurePolicy)
                Updater.set(impl, locals, UiNodeSetters.setCompositionLocals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    androidx.activity.e_2.p(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(impl, columnContent, impl, 0, 2058660585)
                impl.startReplaceableGroup(-956035124)
                // One selectable row (radio button and label) per (id, label) pair.
                for (option in options as Iterable<Pair<*, *>>) {
                    val id = option.first as String
                    val label = option.second as String
                    val rowModifier = androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f),
                        Shapes.rounded(10)
                    )
                    impl.startReplaceableGroup(511388516)
                    // The click callback is remembered per row, keyed on onSelect and that row's
                    // id. Changing either rebuilds it, while other rows keep their stored
                    // instances.
                    val clickChanged = impl.changed(onSelect) or impl.changed(id)
                    var onClick = impl.nextSlot()
                    if (clickChanged || onClick === empty) {
                        onClick = SelectLambda(onSelect, id, 2)
                        impl.updateValue(onClick)
                    }
                    impl.end(false)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.foundation.a_2.k(rowModifier, false, onClick as () -> Unit, 7),
                        0.0f,
                        Dimensions.rowPadding,
                        1
                    )
                    val verticalAlignment = AlignmentConstants.centerVertically
                    impl.startReplaceableGroup(693286680)
                    val rowPolicy = RowPolicies.remember(Arrangements.start, verticalAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap()
                    val rowFactory = UiNodeSetters.constructor
                    val rowContent = androidx.compose.ui.layout.a_2.n(paddedModifier)
                    if (!validApplier) {
                        Updater.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, rowPolicy, UiNodeSetters.setMeasurePolicy)
                    Updater.set(impl, rowLocals, UiNodeSetters.setCompositionLocals)
                    val setRowKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.nextSlot() != rowKeyHash) {
                        androidx.activity.e_2.p(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                    }
                    ComposeHelpers.startContent(impl, rowContent, impl, 0, 2058660585)
                    // A row is marked selected when its id equals selectedId. With duplicate ids,
                    // every matching row shows as selected and each one calls onSelect with the
                    // same id.
                    val selected = id == selectedId
                    impl.startReplaceableGroup(511388516)
                    val selectChanged = impl.changed(onSelect) or impl.changed(id)
                    var onRadioClick = impl.nextSlot()
                    if (selectChanged || onRadioClick === empty) {
                        // A second remembered SelectLambda is created with variant 3 for the row's
                        // own q3_2 control, separate from the variant-2 callback on the whole row,
                        // though both carry the same onSelect and id.
                        onRadioClick = SelectLambda(onSelect, id, 3)
                        impl.updateValue(onRadioClick)
                    }
                    impl.end(false)
                    q3_2.a(selected, onRadioClick as () -> Unit, null, false, null, null, impl, 0, 60)
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.q(modifierRoot, Dimensions.itemSpacing),
                        impl,
                        6
                    )
                    // The label's text style is read from the theme local each time a row is
                    // composed, while its color comes from the ThemeColors in arg4.
                    val textStyle = (impl.consume(t7.a) as s7).j
                    r7.b(
                        label, null, colors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, impl, 0, 0, 65530
                    )
                    // Each row's groups and node are closed at the end of its iteration, before
                    // the next row starts.
                    ComposeHelpers.endGroups(impl, false, true, false, false)
                }
                // These final calls close the column's groups and node after the loop, balancing
                // the opens made before it.
                ComposeHelpers.endGroups(impl, false, false, true, false)
                impl.end(false)
            }
            11 -> PlannerComposables.SourceRow(
                arg1 as String,
                arg2 as String,
                arg3 as String,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            12 -> ChatBars.PlannerChatTopBar(
                arg1 as ChatInfo,
                arg2 as (Any?, Any?) -> Unit,
                arg3 as () -> Unit,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            13 -> PlannerComposables.ToolResultsBlock(
                arg1 as ToolResults,
                arg2 as () -> Unit,
                arg3 as (Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            14 -> PlannerComposables.InputDialog(
                arg1 as String,
                arg2 as String,
                arg3 as (Any?) -> Unit,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
            else -> PlannerComposables.DetailActions(
                arg1 as Entry,
                arg2 as EntryDetails,
                arg3 as () -> Unit,
                arg4 as () -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(arg0 or 1)
            )
        }
    }

    /**
     * Function2 entry point: the arity of 2 matches the Composer and changed flags that the caller
     * supplies, and all work happens in content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}

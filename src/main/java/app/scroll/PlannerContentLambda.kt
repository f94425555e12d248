/*
 * Runs one of many composable bodies, picked by caseIndex, from a single function object that
 * holds three untyped arguments and a packed int. Each body casts arg0, arg1 and arg2 to the types
 * it expects. Most cases pass them straight to another composable, along with flags derived from
 * index. The rest emit layout nodes inline: a field root box, a column with an optional header, a
 * tinted indicator, an outlined container, a plan progress column, a retry or undo button, and a
 * list of move targets. Each inline case may skip when nothing changed, and it must close its
 * replaceable groups and node in the reverse order it opened them.
 */
package app.scroll

import app.chat.render.AccentColors
import actions.ActionState
import actions.RetryAction
import actions.UndoAction
import agent.AgentAttachment
import agent.AgentDraft
import agent.AgentMessage
import app.planner.model.AgentPlan
import agent.AgentSuggestion
import app.planner.model.AgentTask
import agent.Workspace
import app.planner.model.WorkspaceItem
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import cards.AgentCards
import com.selvidor.app.R
import com.selvidor.app.feature.planner.MoveTargets
import com.selvidor.app.feature.planner.PlannerUi
import input.InputViews
import items.ListItemModel
import kotlin.jvm.internal.Lambda
import labels.ButtonLabel
import palette.AppPalette
import status.StatusKind
import status.StatusViews
import suggest.SuggestionViews
import views.AgentViews

// Bodies of several composable lambdas share this class; caseIndex picks the body.
class PlannerContentLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val index: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Reorders its parameters into the primary constructor's order, so the value typed l6.a_2 ends
     * up in arg1 and caseIndex is taken as given.
     */
    constructor(index: Int, caseIndex: Int, arg0: Any?, arg2: Any?, arg1: l6.a_2) :
        this(arg0, arg1, arg2, index, caseIndex)

    /**
     * Stores colors in arg0, shape in arg1 and alpha in arg2, and fixes caseIndex at 6, so invoke
     * draws the indicator body for this instance.
     */
    constructor(
        colors: androidx.compose.material3.i2_2,
        index: Int,
        shape: r0.h0_2,
        alpha: b0.p3_2,
    ) : this(colors, shape, alpha, index, 6)

    /**
     * p1 is the active composer and p2 holds the caller's changed flags. The unchecked casts rely
     * on each instance having been built with arguments of the types its case expects; any
     * mismatch throws ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val startAlignment = k.d2_2.A
        // Passed as the changed flags for the materialized modifier's content in every
        // node-emitting case below.
        val noContent = 0
        val base: Modifier = Modifier
        when (caseIndex) {
            // In the forwarding cases, index holds the flags from the original call, and setting
            // bit 0 before updateChangedFlags makes the callee run rather than skip when this
            // lambda is replayed.
            0 -> ScrollComposables.Section(
                arg0 as SectionState,
                arg1 as SectionStyle,
                arg2 as d1.e1_2,
                p1,
                updateChangedFlags(index or 1),
            )
            1 -> (arg0 as KeyedHost).Provide(
                arg1,
                arg2 as Function2<Composer, Int, Unit>,
                p1,
                updateChangedFlags(index or 1),
            )
            2 -> merged.i_2.f(
                arg0 as Modifier,
                arg1 as v.v0_2,
                arg2 as Function2<Composer, Int, Unit>,
                p1,
                updateChangedFlags(index or 1),
            )
            3 -> {
                // Mask 11 keeps the force bit and the change bits of the first parameter. A result
                // of exactly 2 means unchanged and not forced; for example, p2 = 2 gives 2, so the
                // body is skipped if the composer is skipping, while p2 = 3 gives 3 and the body
                // runs.
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                val decorationModifier = arg0 as Modifier
                val fieldState = arg1 as v.h0_2
                // The handler is built once per invocation and shared by the optional gesture
                // modifier below.
                val pointerHandler = v.c0_2(fieldState, 1)
                // The modifier chain reads inside out: base, possibly with the handler attached,
                // is wrapped step by step with modifiers built from fieldState with arguments 5, 6
                // and 7, plus fieldState.g.
                val fieldModifier = androidx.compose.ui.input.key.a_2.d(
                    androidx.compose.foundation.b_2.a(
                        null,
                        androidx.compose.ui.focus.a_2.v(
                            androidx.compose.ui.focus.a_2.k(
                                androidx.compose.ui.layout.a_2.o(
                                    if (fieldState.d()) {
                                        // The handler modifier is attached only while
                                        // fieldState.d() returns true; otherwise the chain starts
                                        // from the plain base modifier.
                                        a1.k0_2.a(base, Unit, v.g0_2(fieldState, pointerHandler, null))
                                    } else {
                                        base
                                    },
                                    v.s_2(fieldState, 5),
                                ),
                                fieldState.g,
                            ),
                            v.s_2(fieldState, 6),
                        ),
                        true,
                    ),
                    v.s_2(fieldState, 7),
                )
                var extraModifier = base
                // The extra semantics modifier is added only when fieldState.o currently holds a
                // non-null value and k.y1.d.a() also returns true; in every other case
                // extraModifier stays the empty base.
                if ((fieldState.o.value as t.h0_2?) != null && k.y1.d.a()) {
                    val semanticsAction = v.a0_2(1, fieldState)
                    extraModifier = z4.s_2.C(extraModifier, androidx.compose.ui.platform.j0_2.v, semanticsAction)
                }
                // The decoration modifier comes outermost, then the field chain, then the optional
                // extra. The content is a composable lambda keyed 1375295262 that captures arg2,
                // index and fieldState.
                ScrollComposables.FieldRootBox(
                    decorationModifier.then(fieldModifier.then(extraModifier)),
                    e7.x.X(p1, 1375295262, k.x(arg2 as Function2<Composer, Int, Unit>, index, fieldState)),
                    p1,
                    48,
                    0,
                )
            }
            4 -> i6.i_2.k(
                arg0 as () -> Unit,
                arg1 as n.r1_2,
                arg2 as Function2<Composer, Int, Unit>,
                p1,
                updateChangedFlags(index or 1),
            )
            5 -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                // Builds the column's modifier from arg0, which is cast to n.r1_2, on top of a
                // full-size base, and then adds padding.
                val paddedModifier = androidx.compose.foundation.layout.d_2.r(
                    n.t1_2.a(androidx.compose.foundation.layout.d_2.c(base, 1.0f), arg0 as n.r1_2),
                    z.k_2.c,
                    0.0f,
                    2,
                )
                val spacing = androidx.compose.material3.s2_2.a
                val spacedModifier = androidx.compose.foundation.layout.a_2.x(paddedModifier, 0.0f, spacing, 1)
                val contentModifier = j1.l_2.a(spacedModifier, false, j.r1_2.K)
                val headerAlignment = k.d2_2.B
                // The same spacing value sets both the vertical padding above and the gap between
                // column children.
                val arrangement = n.h_2(spacing)
                // The header is optional; when it is null, neither the header nor the spacer after
                // it is emitted.
                val header = arg1 as Function3<Any?, Composer, Int, Unit>?
                val body = arg2 as Function3<Any?, Composer, Int, Unit>
                // Opens the outer group that is closed last, at the end of this case.
                p1.startReplaceableGroup(-483455358)
                val measurePolicy = n.x.a(arrangement, headerAlignment, p1)
                p1.startReplaceableGroup(-1323940314)
                val density = p1.consume(androidx.compose.ui.platform.i1_2.e)
                val layoutDirection = p1.consume(androidx.compose.ui.platform.i1_2.k)
                val viewConfiguration = p1.consume(androidx.compose.ui.platform.i1_2.p)
                val factory = f1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.m(contentModifier)
                // Every node-emitting case requires the composer's applier to be a b0.c_2 before
                // it creates or reuses a node.
                if (p1.applier !is b0.c_2) {
                    e7.x.A0()
                }
                // A new node is created while inserting, and the existing one is reused on
                // recomposition. In both cases, measure policy, density, layout direction and view
                // configuration are set next, with reuse disabled around the updates.
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                p1.disableReusing()
                e7.x.P0(p1, measurePolicy, f1.g_2.f)
                e7.x.P0(p1, density, f1.g_2.d)
                e7.x.P0(p1, layoutDirection, f1.g_2.g)
                e7.x.P0(p1, viewConfiguration, f1.g_2.h)
                p1.enableReusing()
                materialized.g0(b0.s2_2(p1), p1, noContent)
                p1.startReplaceableGroup(2058660585)
                val scope = n.z_2.a
                p1.startReplaceableGroup(716053607)
                // Opens a group around the optional header so that adding or removing it does not
                // shift the body's position in the slot table.
                if (header != null) {
                    // The header's flags come from bits 10–12 of index, with 6 added. For example,
                    // index = 0x400 gives 0x400 shr 6 = 0x10, masked to 0x10, so 0x16 is passed.
                    header.invoke(scope, p1, index shr 6 and 0x70 or 6)
                    // The spacer is emitted only after a header, so a body without a header starts
                    // flush at the top.
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.h(base, androidx.compose.material3.s2_2.b),
                        p1,
                        6,
                    )
                }
                p1.endReplaceableGroup()
                // The body's flags come from bits 16–18 of index, with 6 added. For example, index
                // = 0x10000 gives 0x10 after the shift and mask, so 0x16 is passed.
                body.invoke(scope, p1, index shr 12 and 0x70 or 6)
                // The closing order is the reverse of the opening order: the content group, then
                // the node, then the -1323940314 group, then the -483455358 group.
                p1.endReplaceableGroup()
                p1.endNode()
                p1.endReplaceableGroup()
                p1.endReplaceableGroup()
            }
            6 -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                val indicatorModifier = androidx.compose.ui.layout.a_2.l(base, "indicator")
                val colors = arg0 as androidx.compose.material3.i2_2
                // The empty group keeps this case's group structure the same on every composition.
                p1.startReplaceableGroup(618271448)
                p1.endReplaceableGroup()
                val alpha = arg2 as b0.p3_2
                // The alpha state's value must be a Number; anything else throws here. Reading it
                // during composition ties this body to that state.
                val alphaValue = (alpha.value as Number).toFloat()
                // Fills the tagged indicator with colors.c at the current alpha, clipped to the
                // shape taken from arg1.
                n.r_2.a(
                    androidx.compose.foundation.a_2.e(
                        indicatorModifier,
                        r0.q_2.b(colors.c, alphaValue),
                        arg1 as r0.h0_2,
                    ),
                    p1,
                    0,
                )
            }
            7 -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                val containerModifier = androidx.compose.ui.layout.a_2.l(base, "Container")
                // The field a of the value inside the state in arg0 is passed with the padding to
                // i.u_2, which builds the draw modifier for the container.
                val labelSize = ((arg0 as b0.i1_2).value as q0.f_2).a
                val padding = arg1 as n.c1_2
                val outlinedModifier = androidx.compose.ui.draw.a_2.f(containerModifier, i.u_2(labelSize, padding, 4))
                val content = arg2 as Function2<Composer, Int, Unit>
                p1.startReplaceableGroup(733328855)
                // The box measure policy is built from the alignment k.d2_2.p with the flag true.
                val measurePolicy = n.r_2.c(k.d2_2.p, true, p1)
                p1.startReplaceableGroup(-1323940314)
                val density = p1.consume(androidx.compose.ui.platform.i1_2.e)
                val layoutDirection = p1.consume(androidx.compose.ui.platform.i1_2.k)
                val viewConfiguration = p1.consume(androidx.compose.ui.platform.i1_2.p)
                val factory = f1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.m(outlinedModifier)
                if (p1.applier !is b0.c_2) {
                    e7.x.A0()
                }
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                p1.disableReusing()
                e7.x.P0(p1, measurePolicy, f1.g_2.f)
                e7.x.P0(p1, density, f1.g_2.d)
                e7.x.P0(p1, layoutDirection, f1.g_2.g)
                e7.x.P0(p1, viewConfiguration, f1.g_2.h)
                p1.enableReusing()
                materialized.g0(b0.s2_2(p1), p1, noContent)
                p1.startReplaceableGroup(2058660585)
                // The content's flags come from bits 22–24 of index, masked to 0xe. For example,
                // index = 0x400000 gives 0x400000 shr 21 = 2, so 2 is passed.
                content.invoke(p1, index shr 21 and 0xe)
                p1.endReplaceableGroup()
                p1.endNode()
                p1.endReplaceableGroup()
                p1.endReplaceableGroup()
            }
            8 -> (arg0 as i0.b_2).b(arg1, arg2, p1, updateChangedFlags(index) or 1)
            9 -> (arg0 as j0.h_2).b(
                arg1,
                arg2 as Function2<Composer, Int, Unit>,
                p1,
                updateChangedFlags(index or 1),
            )
            10 -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                // Unlike most forwarding cases, this one checks for skipping first and builds its
                // flags directly.
                androidx.compose.ui.platform.i1_2.a(
                    arg0 as AndroidComposeView,
                    arg1 as androidx.compose.ui.platform.y0_2,
                    arg2 as Function2<Composer, Int, Unit>,
                    p1,
                    index shl 3 and 0x380 or 0x48,
                )
            }
            11 -> androidx.compose.ui.platform.i1_2.a(
                arg0 as f1.h1_2,
                arg1 as androidx.compose.ui.platform.j2_2,
                arg2 as Function2<Composer, Int, Unit>,
                p1,
                updateChangedFlags(index or 1),
            )
            12 -> ScrollComposables.LayerHost(
                arg0 as b3.l_2,
                arg1 as j0.d_2,
                arg2 as Function2<Composer, Int, Unit>,
                p1,
                updateChangedFlags(index or 1),
            )
            13 -> merged.i_2.G(
                arg0 as AgentTask,
                arg1 as () -> Unit,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            14 -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                // The column for the plan has 12 of padding applied through foundation layout.
                val columnModifier = androidx.compose.foundation.layout.a_2.v(base, 12f)
                val plan = arg0 as AgentPlan
                val accent = arg1 as AccentColors
                val palette = arg2 as AppPalette
                p1.startReplaceableGroup(-483455358)
                val measurePolicy = n.x.a(n.j_2.c, startAlignment, p1)
                p1.startReplaceableGroup(-1323940314)
                // The compound key hash is written to the node only when inserting or when the
                // remembered value differs from the current hash, so an unchanged hash costs no
                // write.
                val keyHash = p1.compoundKeyHash
                val locals = p1.currentCompositionLocalMap
                val factory = f1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.n(columnModifier)
                // Checked once and reused for the nested row, because both nodes use the same
                // composer.
                val validApplier = p1.applier is b0.c_2
                if (!validApplier) {
                    e7.x.A0()
                }
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                e7.x.P0(p1, measurePolicy, f1.g_2.f)
                e7.x.P0(p1, locals, f1.g_2.e)
                val setKeyHash = f1.g_2.i
                if (p1.inserting || p1.rememberedValue() != keyHash) {
                    androidx.activity.e_2.p(keyHash, p1, keyHash, setKeyHash)
                }
                i.j_2.x(p1, materialized, p1, noContent, 2058660585)
                // Counts steps whose status is exactly "done"; any other status, including other
                // casing, counts as not done.
                val doneCount = plan.steps.count { it.status == "done" }
                val steps = plan.steps
                val total = steps.size
                // Groups the optional progress row, so plans with one step or none leave an empty
                // group and the step rows keep their positions.
                p1.startReplaceableGroup(-442407960)
                // The progress row is only shown for plans with more than one step.
                if (total > 1) {
                    val rowModifier = androidx.compose.foundation.layout.a_2.z(
                        androidx.compose.foundation.layout.d_2.f(base, 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        6f,
                        7,
                    )
                    val rowAlignment = k.d2_2.y
                    val rowPolicy = i.j_2.g(8, p1, 693286680, rowAlignment, p1, -1323940314)
                    val rowKeyHash = p1.compoundKeyHash
                    val rowLocals = p1.currentCompositionLocalMap
                    val rowFactory = f1.g_2.b
                    val rowMaterialized = androidx.compose.ui.layout.a_2.n(rowModifier)
                    if (!validApplier) {
                        e7.x.A0()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(rowFactory)
                    } else {
                        p1.useNode()
                    }
                    e7.x.P0(p1, rowPolicy, f1.g_2.f)
                    e7.x.P0(p1, rowLocals, f1.g_2.e)
                    val setRowKeyHash = f1.g_2.i
                    if (p1.inserting || p1.rememberedValue() != rowKeyHash) {
                        androidx.activity.e_2.p(rowKeyHash, p1, rowKeyHash, setRowKeyHash)
                    }
                    i.j_2.x(p1, rowMaterialized, p1, noContent, 2058660585)
                    // Progress is done steps divided by total; for example, 2 of 4 done gives 0.5.
                    // The zero check guards the division, although total is at least 2 inside this
                    // branch.
                    e7.x.n(
                        if (total == 0) 0.0f else doneCount.toFloat() / total,
                        null,
                        0.0f,
                        accent.accent,
                        palette.trackColor,
                        0.0f,
                        p1,
                        0,
                        38,
                    )
                    // Formats the plan progress string resource with the done count and total, for
                    // example 2 and 4.
                    val progressText = z4.s_2.x0(R.string.agent_plan_progress, arrayOf<Any>(doneCount, total), p1)
                    val textStyle = (p1.consume(androidx.compose.material3.t7.a) as androidx.compose.material3.s7).o
                    val textColor = palette.mutedText
                    // The weight is the constant 1.0, so this requirement always passes and the
                    // text fills the row space left after the progress indicator.
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    androidx.compose.material3.r7.b(
                        progressText, LayoutWeightElement(true), textColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, textStyle, p1, 0, 0, 65528,
                    )
                    i.j_2.y(p1, false, true, false, false)
                }
                p1.endReplaceableGroup()
                p1.startReplaceableGroup(456898018)
                // Each step row gets true as its third argument except the last. For example,
                // three steps receive true, true, false. index and 0x70 is passed as flags.
                steps.forEachIndexed { position, step ->
                    ScrollComposables.PlanStepRow(step, accent, position < steps.size - 1, p1, index and 0x70)
                }
                i.j_2.y(p1, false, false, true, false)
                p1.endReplaceableGroup()
            }
            15 -> AgentCards.TagChip(
                arg0 as String,
                arg1 as AccentColors,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            16 -> AgentViews.MessageActions(
                arg0 as AgentMessage,
                arg1 as () -> Unit,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            17 -> AgentCards.AttachmentCard(
                arg0 as AgentAttachment,
                arg1 as Modifier,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            18 -> AgentCards.InfoTile(
                arg0 as v0.e_2,
                arg1 as String,
                arg2 as String,
                p1,
                updateChangedFlags(index or 1),
            )
            19 -> AgentViews.OptionGrid(
                arg0 as Modifier,
                arg1 as List<*>,
                arg2 as (Any?) -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            20 -> ScrollComposables.CardRow(
                arg0 as ListItemModel,
                arg1 as (Any?) -> Unit,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            21 -> ScrollComposables.ChoiceList(
                arg0 as List<*>,
                arg1 as String,
                arg2 as (Any?) -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            22 -> AgentCards.DraftCard(
                arg0 as AgentDraft,
                arg1 as Modifier,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            23 -> InputViews.PromptField(
                arg0 as String,
                arg1 as () -> Unit,
                arg2 as (Any?) -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            24 -> PlannerUi.LabeledAction(
                arg0 as String,
                arg1 as String,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            25 -> SuggestionViews.SuggestionCard(
                arg0 as AgentSuggestion,
                arg1 as (Any?) -> Unit,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            // Shows a button only for a retry or undo state; a null state or any other type emits
            // an empty group.
            26 -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                val state = arg0 as ActionState?
                if (state is RetryAction) {
                    // The retry, undo and empty branches use distinct group keys, so switching
                    // between states replaces the emitted content instead of reusing it.
                    p1.startReplaceableGroup(1068472700)
                    // The button's label is a composable lambda built from ButtonLabel with 28 and
                    // the palette in arg2. The flags take bits 7–9 of index, shifted down to bits
                    // 1–3, plus the fixed bits 0x30000000.
                    ScrollComposables.ActionButton(
                        arg1 as () -> Unit, null, false, null, null, null, null, null, null,
                        e7.x.X(p1, -964566242, ButtonLabel(28, arg2 as AppPalette)),
                        p1,
                        index shr 6 and 0xe or 0x30000000,
                        510,
                    )
                    p1.endReplaceableGroup()
                } else if (state is UndoAction) {
                    p1.startReplaceableGroup(1068473003)
                    // Same call as the retry branch, but with ButtonLabel 29 and a different
                    // lambda key.
                    ScrollComposables.ActionButton(
                        arg1 as () -> Unit, null, false, null, null, null, null, null, null,
                        e7.x.X(p1, -2126053049, ButtonLabel(29, arg2 as AppPalette)),
                        p1,
                        index shr 6 and 0xe or 0x30000000,
                        510,
                    )
                    p1.endReplaceableGroup()
                } else {
                    p1.startReplaceableGroup(1068473284)
                    p1.endReplaceableGroup()
                }
            }
            27 -> StatusViews.StatusBanner(
                arg0 as StatusKind,
                arg1 as String,
                arg2 as () -> Unit,
                p1,
                updateChangedFlags(index or 1),
            )
            else -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
                // Builds a column modifier from the base, with the 320f value passed to d_2.j, and
                // then adds the modifier produced by a_2.o.
                val listModifier = androidx.compose.foundation.a_2.q(
                    androidx.compose.foundation.layout.d_2.j(base, 0.0f, 320f, 1),
                    androidx.compose.foundation.a_2.o(p1),
                )
                // When the item being moved is null, no target is marked, neither the root row nor
                // any workspace row.
                val movingItem = arg0 as WorkspaceItem?
                val onSelect = arg1 as (Any?) -> Unit
                val workspaces = arg2 as List<Workspace>
                p1.startReplaceableGroup(-483455358)
                val measurePolicy = n.x.a(n.j_2.c, startAlignment, p1)
                p1.startReplaceableGroup(-1323940314)
                val keyHash = p1.compoundKeyHash
                val locals = p1.currentCompositionLocalMap
                val factory = f1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.n(listModifier)
                if (p1.applier !is b0.c_2) {
                    e7.x.A0()
                }
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                e7.x.P0(p1, measurePolicy, f1.g_2.f)
                e7.x.P0(p1, locals, f1.g_2.e)
                val setKeyHash = f1.g_2.i
                if (p1.inserting || p1.rememberedValue() != keyHash) {
                    androidx.activity.e_2.p(keyHash, p1, keyHash, setKeyHash)
                }
                i.j_2.x(p1, materialized, p1, noContent, 2058660585)
                val rootLabel = z4.s_2.w0(R.string.ws_move_to_root, p1)
                // The root row is marked only when a non-null moving item has a null parentId.
                val atRoot = movingItem != null && movingItem.parentId == null
                p1.startReplaceableGroup(1157296644)
                // The root callback is remembered and rebuilt only when onSelect changes or
                // nothing has been stored yet. Composer.Empty marks the case where nothing has
                // been stored yet.
                val selectChanged = p1.changed(onSelect)
                var moveToRoot = p1.rememberedValue()
                val empty = Composer.Empty
                if (selectChanged || moveToRoot == empty) {
                    // Selecting the root reports null to onSelect, which is how the root differs
                    // from any workspace target.
                    moveToRoot = { onSelect(null) }
                    p1.updateRememberedValue(moveToRoot)
                }
                p1.endReplaceableGroup()
                // The root row is always first and sits at depth 0, ahead of the workspace rows.
                MoveTargets.MoveTargetRow(rootLabel, atRoot, 0, moveToRoot as () -> Unit, p1, 384)
                p1.startReplaceableGroup(-903707159)
                // Rows follow the list order with no sorting or filtering. If two workspaces share
                // an id, both are marked when it matches the moving item's parent.
                for (workspace in workspaces) {
                    val name = workspace.name
                    // A row is marked when the moving item's parentId equals this workspace's id.
                    // For example, a parentId equal to the second workspace's id marks only that
                    // row, unless another workspace shares that id.
                    val selected = movingItem != null && movingItem.parentId == workspace.id
                    val depth = workspace.depth
                    p1.startReplaceableGroup(511388516)
                    // Keyed on both onSelect and the workspace, so each row's callback is rebuilt
                    // only when either of them changes.
                    val changed = p1.changed(onSelect) or p1.changed(workspace)
                    var select = p1.rememberedValue()
                    if (changed || select == empty) {
                        // The workspace is captured by the lambda, so the id sent to onSelect is
                        // read from it when the row is selected.
                        select = { onSelect(workspace.id) }
                        p1.updateRememberedValue(select)
                    }
                    p1.endReplaceableGroup()
                    // depth is passed through unchanged, and 0 is used as the flags for each
                    // workspace row.
                    MoveTargets.MoveTargetRow(name, selected, depth, select as () -> Unit, p1, 0)
                }
                i.j_2.y(p1, false, false, true, false)
                p1.endReplaceableGroup()
            }
        }
    }
}

/*
 * Draws three agent-screen pieces from one three-argument composable lambda chosen by kind: a
 * document picker sheet (0), a plan summary card (1) and a planner panel (2). Each constructor
 * stores its own arguments in the same nine fields, so a field's name matches its content only for
 * kind 0. For example, listState holds a PlanSummary for kind 1 and a Function0 for kind 2. invoke
 * sends kinds 0 and 1 to renderContent, which branches on kind again and emits nested layout
 * groups. Kind 2 is handled inline by passing its fields to PlannerPanelContent.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.h7_2
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import androidx.compose.material3.x5_2
import com.selvidor.app.R
import com.selvidor.app.feature.chat.PlanMenuLambda
import com.selvidor.app.feature.planner.PlannerPanelContent
import kotlin.jvm.internal.Lambda
import lists.DocPickerItems
import app.planner.model.PlanSummary
import app.api.k6_2
import theme.AppColors
import theme.Spacing
import ui.PlannerSheetState
import app.reader.ReaderPalette
import widgets.WidgetLambdas

/**
 * Composable lambda for the agent screen: kind 0 renders the document picker sheet,
 * kind 1 renders a plan card and kind 2 renders the animated planner panel.
 */
class AgentSheetLambda : Lambda<Unit>, Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set by the constructor used: 0 for the picker, 1 for the plan card, 2 for the planner panel.
     * renderContent treats every kind other than 0 as a plan card.
     */
    @JvmField val kind: Int
    @JvmField val state: Any
    @JvmField val onDismiss: Function0<*>
    /**
     * Caller-supplied bit flags. Kind 0 derives the flag argument of its t.b1_2.c call from them,
     * kind 1 forwards them to PlanMenuLambda, and kind 2 forwards them to PlannerPanelContent.
     */
    @JvmField val flags: Int
    /**
     * Holds the query state for kind 0, the menuExpanded state for kind 1 and the
     * PlannerSheetState for kind 2.
     */
    @JvmField val inputState: Any
    @JvmField val onAction: Function<*>
    /**
     * Holds the documents state for kind 0, the PlanSummary for kind 1 and the secondary action
     * for kind 2.
     */
    @JvmField val listState: Any
    @JvmField val extra: Any
    @JvmField val cachedValue: Any

    /**
     * Kind 2 mapping: palette goes to state, sheetState to inputState, primaryAction to onDismiss,
     * secondaryAction to listState and valueAction to onAction, and the two strings go to extra
     * and cachedValue. invoke's last branch casts them back in exactly this layout.
     */
    constructor(
        flags: Int,
        palette: ReaderPalette,
        sheetState: PlannerSheetState,
        firstText: String,
        secondText: String,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        valueAction: Function1<*, *>,
    ) : super(3) {
        kind = 2
        state = palette
        onDismiss = primaryAction
        this.flags = flags
        inputState = sheetState
        onAction = valueAction
        listState = secondaryAction
        extra = firstText
        cachedValue = secondText
    }

    /**
     * Kind 0 mapping: extra holds the selected set, onAction holds the toggle callback and
     * cachedValue holds the open callback. The remaining fields keep the meaning their names
     * suggest.
     */
    constructor(
        colors: AppColors,
        query: b0.i1_2<String>,
        onDismiss: Function0<*>,
        flags: Int,
        documents: b0.p3_2<List<*>>,
        selected: Set<*>,
        onToggle: Function1<*, *>,
        onOpen: Function1<*, *>,
    ) : super(3) {
        kind = 0
        state = colors
        inputState = query
        this.onDismiss = onDismiss
        this.flags = flags
        listState = documents
        extra = selected
        onAction = onToggle
        cachedValue = onOpen
    }

    /**
     * Kind 1 mapping: listState holds the plan and onDismiss holds the primary action. extra,
     * onAction and cachedValue hold the secondary, tertiary and quaternary actions, which
     * renderContent forwards to PlanMenuLambda in that order.
     */
    constructor(
        plan: PlanSummary,
        colors: AppColors,
        menuExpanded: b0.i1_2<Boolean>,
        primaryAction: Function0<*>,
        flags: Int,
        secondaryAction: Function0<*>,
        tertiaryAction: Function0<*>,
        quaternaryAction: Function0<*>,
    ) : super(3) {
        kind = 1
        listState = plan
        state = colors
        inputState = menuExpanded
        onDismiss = primaryAction
        this.flags = flags
        extra = secondaryAction
        onAction = tertiaryAction
        cachedValue = quaternaryAction
    }

    /**
     * Must be called only for kinds 0 and 1. Any other kind takes the plan-card branch, and for a
     * kind 2 instance the cast of listState to PlanSummary throws ClassCastException. changed
     * carries the caller's flag bits, which each branch tests before doing any work.
     */
    fun renderContent(scope: n.y_2, composer: b0.i_2, changed: Int) {
        // Sentinel compared by identity with comp.K() to decide whether a stored callback has to
        // be built afresh.
        val empty = a1.n_2.u
        val alignStart = k.d2_2.A
        val zero = 0
        // Every size and spacing call below starts from this fixed modifier, never from one
        // supplied by the caller.
        val modifier = m0.j_2.c
        when (kind) {
            0 -> {
                // Skipping needs changed masked with 0x51 to equal exactly 16 and skipComposer.H()
                // to return true. So changed = 0x10 can skip, while 0x11 or 0x50 always render.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as b0.z_2
                    if (skipComposer.H()) {
                        skipComposer.c0()
                        return
                    }
                }
                val sheetModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                        Spacing.screenPadding,
                        0.0f,
                        2,
                    ),
                )
                val colors = state as AppColors
                val query = inputState as b0.i1_2<String>
                val documents = listState as b0.p3_2<List<*>>
                val selected = extra as Set<*>
                val onToggle = onAction as Function1<*, *>
                val onOpen = cachedValue as Function1<*, *>
                val comp = composer as b0.z_2
                comp.i0(-483455358)
                val columnPolicy = n.x.a(n.j_2.c, alignStart, comp)
                comp.i0(-1323940314)
                val columnHash = comp.N
                val columnLocals = comp.o()
                val nodeFactory = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(sheetModifier)
                // Read once and reused for every nested group below. Whenever it is false,
                // e7.x.A0() is called before each group is set up.
                val hasApplier = comp.a is b0.c_2
                if (!hasApplier) {
                    e7.x.A0()
                }
                comp.l0()
                if (comp.M) {
                    comp.n(nodeFactory)
                } else {
                    comp.x0()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(comp, columnPolicy, setMeasurePolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(comp, columnLocals, setLocals)
                val setHash = f1.g_2.i
                // The hash is written when comp.M is true or when comp.K() differs from the hash
                // captured before the group. A matching stored hash is left as it is.
                if (comp.M || comp.K() != columnHash) {
                    androidx.activity.e_2.p(columnHash, comp, columnHash, setHash)
                }
                i.j_2.x(comp, columnContent, comp, zero, 2058660585)
                val title = z4.s_2.w0(R.string.agent_doc_picker_title, comp)
                val localTypography = t7.a
                val titleStyle = (comp.l(localTypography) as s7).h
                r7.b(
                    title, null, colors.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, comp, 0, 0, 65530,
                )
                val smallGap = Spacing.small
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, smallGap), comp, 6)
                val queryText = query.value
                comp.i0(1157296644)
                val queryChanged = comp.f(query)
                val rememberedChange = comp.K()
                // The handler is rebuilt only when comp.f(query) returns true or the stored value
                // is the empty sentinel. Otherwise the stored instance is passed on, so the field
                // gets the same handler object across passes.
                val onQueryChange = if (queryChanged || rememberedChange === empty) i.j_2.p(query, 3, comp) else rememberedChange
                comp.u(false)
                // The trailing element exists only while the query has at least one character. "a"
                // gets a SearchFieldLambda bound to query, while "" passes null.
                h7_2.a(
                    queryText, onQueryChange as Function1<*, *>, androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                    false, false, null, null, AgentSingletons.searchPlaceholder,
                    WidgetLambdas.paletteLambda(2, colors, comp, 1331374055),
                    if (query.value.length > 0) e7.x.X(comp, -1425294205, SearchFieldLambda(query, 0)) else null,
                    null, null, null, false, null, t.s0_2(0, 0, 3, 7), null, true, 0, 0, null, null, null, comp,
                    113246592, 12779520, 0, 8223864,
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, smallGap), comp, 6)
                // An empty document list shows only the agent_doc_picker_empty message in its own
                // box. Any non-empty list is handed to DocPickerItems instead.
                if (documents.value.isEmpty()) {
                    comp.i0(-598901463)
                    val emptyModifier = androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                        0.0f,
                        Spacing.large,
                        1,
                    )
                    val boxPolicy = androidx.activity.e_2.g(comp, 733328855, k.d2_2.t_3, false, comp, -1323940314)
                    val boxHash = comp.N
                    val boxLocals = comp.o()
                    val boxContent = androidx.compose.ui.layout.a_2.n(emptyModifier)
                    // Same node setup as the column above, reusing its nodeFactory, setters and
                    // hasApplier, but with the box's own policy, locals and hash.
                    if (!hasApplier) {
                        e7.x.A0()
                    }
                    comp.l0()
                    if (comp.M) {
                        comp.n(nodeFactory)
                    } else {
                        comp.x0()
                    }
                    e7.x.P0(comp, boxPolicy, setMeasurePolicy)
                    e7.x.P0(comp, boxLocals, setLocals)
                    if (comp.M || comp.K() != boxHash) {
                        androidx.activity.e_2.p(boxHash, comp, boxHash, setHash)
                    }
                    i.j_2.x(comp, boxContent, comp, zero, 2058660585)
                    val emptyText = z4.s_2.w0(R.string.agent_doc_picker_empty, comp)
                    val emptyStyle = (comp.l(localTypography) as s7).k
                    r7.b(
                        emptyText, null, colors.inkSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        emptyStyle, comp, 0, 0, 65530,
                    )
                    i.j_2.y(comp, false, true, false, false)
                    comp.u(false)
                } else {
                    comp.i0(-598900956)
                    val listModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                        0.0f,
                        350.0f,
                        1,
                    )
                    val itemGap = Spacing.extraSmall
                    val arrangement = n.h_2(itemGap)
                    // DocPickerItems receives the documents state holder itself, not a list read
                    // here, along with selected, onToggle and onOpen.
                    z4.s_2.f(
                        listModifier, null, androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, Spacing.medium, 7), false,
                        arrangement, null, null, false, DocPickerItems(documents, selected, onToggle, onOpen, 7), comp,
                        24966, 234,
                    )
                    comp.u(false)
                }
                val mediumGap = Spacing.medium
                // t.b1_2.c receives onDismiss and AgentSingletons.buttonLabel. Its flag argument
                // keeps bits 1 to 3 of flags shifted right by 12 and adds 0x30000030. For example,
                // flags = 0x6000 shifts to 6, masks to 6, and 0x30000036 is passed.
                t.b1_2.c(
                    onDismiss, i.j_2.r(modifier, mediumGap, comp, 6, modifier, 1.0f), false, null, null, null, null, null,
                    null, AgentSingletons.buttonLabel, comp, ((flags shr 12) and 0xe) or 0x30000030, 508,
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, mediumGap), comp, 6)
                comp.u(false)
                comp.u(true)
                comp.u(false)
                comp.u(false)
                return
            }
            else -> {
                // The plan card uses the same skip test as the picker branch.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as b0.z_2
                    if (skipComposer.H()) {
                        skipComposer.c0()
                        return
                    }
                }
                val centerVertically = k.d2_2.x_2
                // Fields are cast back according to the kind 1 constructor. A kind 2 instance
                // would fail on this first cast.
                val plan = listState as PlanSummary
                val colors = state as AppColors
                val menuExpanded = inputState as b0.i1_2<Boolean>
                val secondaryAction = extra as Function0<*>
                val tertiaryAction = onAction as Function0<*>
                val quaternaryAction = cachedValue as Function0<*>
                val comp = composer as b0.z_2
                comp.i0(693286680)
                val rowArrangement = n.j_2.a
                val rowPolicy = n.j1_2.a(rowArrangement, centerVertically, comp)
                comp.i0(-1323940314)
                val rowHash = comp.N
                val rowLocals = comp.o()
                val nodeFactory = f1.g_2.b
                val rowContent = androidx.compose.ui.layout.a_2.n(modifier)
                val hasApplier = comp.a is b0.c_2
                if (!hasApplier) {
                    e7.x.A0()
                }
                comp.l0()
                if (comp.M) {
                    comp.n(nodeFactory)
                } else {
                    comp.x0()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(comp, rowPolicy, setMeasurePolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(comp, rowLocals, setLocals)
                val setHash = f1.g_2.i
                if (comp.M || comp.K() != rowHash) {
                    androidx.activity.e_2.p(rowHash, comp, rowHash, setHash)
                }
                i.j_2.x(comp, rowContent, comp, zero, 2058660585)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weight = i.j_2.e(true, comp, -483455358)
                val columnPolicy = n.x.a(n.j_2.c, alignStart, comp)
                comp.i0(-1323940314)
                val columnHash = comp.N
                val columnLocals = comp.o()
                val columnContent = androidx.compose.ui.layout.a_2.n(weight)
                if (!hasApplier) {
                    e7.x.A0()
                }
                comp.l0()
                if (comp.M) {
                    comp.n(nodeFactory)
                } else {
                    comp.x0()
                }
                e7.x.P0(comp, columnPolicy, setMeasurePolicy)
                e7.x.P0(comp, columnLocals, setLocals)
                if (comp.M || comp.K() != columnHash) {
                    androidx.activity.e_2.p(columnHash, comp, columnHash, setHash)
                }
                i.j_2.x(comp, columnContent, comp, zero, 2058660585)
                comp.i0(-267768998)
                val rawTitle = plan.title
                // When d7.k_2.z2(rawTitle) returns true, the planner_untitled string is shown in
                // place of the stored title.
                val title = if (d7.k_2.z2(rawTitle)) z4.s_2.w0(R.string.planner_untitled, comp) else rawTitle
                comp.u(false)
                val localTypography = t7.a
                val titleStyle = (comp.l(localTypography) as s7).h
                r7.b(
                    title, null, colors.ink, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    titleStyle, comp, 0, 3120, 55290,
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, 4.0f), comp, 6)
                // Formatted with inputDays first and then hpd, so the planner_plan_shape string's
                // placeholders must expect them in that order.
                val shapeText = z4.s_2.x0(R.string.planner_plan_shape, arrayOf<Any?>(plan.inputDays, plan.hpd), comp)
                val shapeStyle = (comp.l(localTypography) as s7).l
                r7.b(
                    shapeText, null, colors.inkSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    shapeStyle, comp, 0, 0, 65530,
                )
                i.j_2.y(comp, false, true, false, false)
                // The k6_2.p call with the open handler and the e7.x.k call with the close handler
                // are both emitted inside this one box.
                comp.i0(733328855)
                val boxPolicy = n.r_2.c(k.d2_2.p, false, comp)
                comp.i0(-1323940314)
                val boxHash = comp.N
                val boxLocals = comp.o()
                val boxContent = androidx.compose.ui.layout.a_2.n(modifier)
                if (!hasApplier) {
                    e7.x.A0()
                }
                comp.l0()
                if (comp.M) {
                    comp.n(nodeFactory)
                } else {
                    comp.x0()
                }
                e7.x.P0(comp, boxPolicy, setMeasurePolicy)
                e7.x.P0(comp, boxLocals, setLocals)
                if (comp.M || comp.K() != boxHash) {
                    androidx.activity.e_2.p(boxHash, comp, boxHash, setHash)
                }
                i.j_2.x(comp, boxContent, comp, zero, 2058660585)
                // The open handler is rebuilt only when comp.f(menuExpanded) returns true or the
                // stored value is the empty sentinel, using selector 25. The close handler below
                // does the same with selector 26, and each keeps its own stored value.
                comp.i0(1157296644)
                val openChanged = comp.f(menuExpanded)
                var openMenu = comp.K()
                if (openChanged || openMenu === empty) {
                    openMenu = androidx.activity.e_2.o(menuExpanded, 25, comp)
                }
                comp.u(false)
                k6_2.p(
                    openMenu as Function0<*>, null, false, null, null,
                    WidgetLambdas.paletteLambda(23, colors, comp, -1220845129), comp, 196608, 30,
                )
                // Read once per pass and passed to e7.x.k along with the close handler and a
                // PlanMenuLambda. For this kind, onDismiss holds the constructor's primaryAction,
                // and that is what PlanMenuLambda receives.
                val expanded: Boolean = menuExpanded.value
                comp.i0(1157296644)
                val closeChanged = comp.f(menuExpanded)
                val rememberedClose = comp.K()
                val closeMenu = if (closeChanged || rememberedClose === empty) androidx.activity.e_2.o(menuExpanded, 26, comp) else rememberedClose
                comp.u(false)
                e7.x.k(
                    expanded, closeMenu as Function0<*>, null, 0L, null,
                    e7.x.X(
                        comp, -1432890430,
                        PlanMenuLambda(plan, menuExpanded, onDismiss, flags, secondaryAction, tertiaryAction, quaternaryAction, 3),
                    ),
                    comp, 196608, 28,
                )
                i.j_2.y(comp, false, true, false, false)
                i.j_2.y(comp, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, Spacing.small), comp, 6)
                val percent = plan.percent
                // The percentage becomes a fraction, so 45 gives 0.45. No clamping happens here:
                // 120 gives 1.2 and a negative percent stays negative.
                val progress = percent / 100.0f
                val status = plan.status
                val progressColor: Long
                // Only status 1 colours the bar with colors.accent. Every other status, including
                // 3, uses colors.inkFaint.
                if (status == 1) {
                    progressColor = colors.accent
                } else {
                    progressColor = colors.inkFaint
                }
                // e7.x.x receives the fraction computed above together with the status-dependent
                // colour.
                e7.x.x(progress, null, progressColor, 0L, 0.0f, comp, 0, 26)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, Spacing.extraSmall), comp, 6)
                val bottomAlignment = k.d2_2.y
                comp.i0(693286680)
                val footerPolicy = n.j1_2.a(rowArrangement, bottomAlignment, comp)
                comp.i0(-1323940314)
                val footerHash = comp.N
                val footerLocals = comp.o()
                val footerContent = androidx.compose.ui.layout.a_2.n(modifier)
                if (!hasApplier) {
                    e7.x.A0()
                }
                comp.l0()
                if (comp.M) {
                    comp.n(nodeFactory)
                } else {
                    comp.x0()
                }
                e7.x.P0(comp, footerPolicy, setMeasurePolicy)
                e7.x.P0(comp, footerLocals, setLocals)
                if (comp.M || comp.K() != footerHash) {
                    androidx.activity.e_2.p(footerHash, comp, footerHash, setHash)
                }
                i.j_2.x(comp, footerContent, comp, zero, 2058660585)
                // Formatted with minutesDone, minutesTotal and percent in that order. The same
                // percent also drives the bar above, so the text and the bar stay consistent.
                val minutesText = z4.s_2.x0(
                    R.string.planner_minutes_progress,
                    arrayOf<Any?>(plan.minutesDone, plan.minutesTotal, percent),
                    comp,
                )
                val minutesStyle = (comp.l(localTypography) as s7).l
                r7.b(
                    minutesText, null, colors.inkSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    minutesStyle, comp, 0, 0, 65530,
                )
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // An element built from LayoutWeightElement(true) sits between the minutes text
                // and the status chip.
                androidx.compose.foundation.layout.a_2.c(LayoutWeightElement(true), comp, 0)
                // Status chip: 2 paused, 4 archived, 3 completed, otherwise the next day or all days done
                if (status == 2) {
                    comp.i0(1436185841)
                    e7.x.h(z4.s_2.w0(R.string.planner_status_paused, comp), colors.warningContainer, colors.warning, null, null, comp, 0, 24)
                    comp.u(false)
                } else if (status == 4) {
                    comp.i0(1436186087)
                    e7.x.h(z4.s_2.w0(R.string.planner_status_archived, comp), colors.mutedContainer, colors.inkSoft, null, null, comp, 0, 24)
                    comp.u(false)
                } else if (status == 3) {
                    comp.i0(1436186335)
                    e7.x.h(z4.s_2.w0(R.string.planner_status_completed, comp), colors.accentContainer, colors.accent, null, null, comp, 0, 24)
                    comp.u(false)
                } else {
                    val nextDay = plan.nextDayIndex
                    // A null nextDayIndex, not a status value, selects the all-days-done chip.
                    // Status 1 or any unlisted status with no next day therefore shows that chip
                    // too.
                    if (nextDay != null) {
                        comp.i0(1436186579)
                        // nextDayIndex is zero-based but shown one-based: index 0 is formatted as
                        // day 1 and index 4 as day 5.
                        val nextDayText = z4.s_2.x0(R.string.planner_next_day, arrayOf<Any?>(nextDay + 1), comp)
                        val chipBackground = colors.infoContainer
                        val chipContent = colors.info
                        // Unlike the other chips, this call passes r0.q_2(chipContent) and flag 8
                        // instead of null and 24.
                        e7.x.h(nextDayText, chipBackground, chipContent, null, r0.q_2(chipContent), comp, 0, 8)
                        comp.u(false)
                    } else {
                        comp.i0(1436186847)
                        e7.x.h(z4.s_2.w0(R.string.planner_all_days_done, comp), colors.accentContainer, colors.accent, null, null, comp, 0, 24)
                        comp.u(false)
                    }
                }
                i.j_2.y(comp, false, true, false, false)
                return
            }
        }
    }

    /**
     * p3 arrives as a Number and is narrowed to Int for the changed flags. Kinds 0 and 1 share
     * renderContent, which chooses its branch again from kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                renderContent(p1 as n.y_2, p2 as b0.i_2, (p3 as Number).toInt())
            }
            1 -> {
                renderContent(p1 as n.y_2, p2 as b0.i_2, (p3 as Number).toInt())
            }
            else -> {
                val composer = p2 as b0.i_2
                val palette = state as ReaderPalette
                val surface = palette.surface
                val sheetState = inputState as PlannerSheetState
                val valueAction = onAction as Function1<*, *>
                val secondaryAction = listState as Function0<*>
                val firstText = extra as String
                val secondText = cachedValue as String
                // PlannerPanelContent takes the fields back in constructor order: flags, palette,
                // sheetState, the two strings, then the primary, secondary and value actions.
                x5_2.a(
                    null, null, surface, 0L, 0, 0.0f,
                    e7.x.X(
                        composer, 1427995483,
                        PlannerPanelContent(flags, palette, sheetState, firstText, secondText, onDismiss, secondaryAction, valueAction),
                    ),
                    composer, 12607488, 107,
                )
            }
        }
    }
}

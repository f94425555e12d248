/*
 * Draws one of four Compose blocks into an n.y_2 scope, chosen by kind. Each constructor fixes
 * kind and writes its arguments into the shared untyped fields data, items, state and callback.
 * renderContent casts those fields back to the types that kind's constructor accepted, so a reader
 * and its writer must agree on what each field holds. invoke passes every call to renderContent.
 * Each branch may return early, then runs a fixed composer setup sequence, emits text, spacers,
 * lists or menu entries, and ends with the matching u or i.j_2.y calls.
 */
package com.selvidor.app.feature.agent

import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import app.reader.ReaderPalette
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import app.planner.mapping.PlannerListContent
import app.planner.ui.PlannerLiterals
import app.theme.CardSpacing
import app.theme.ExtendedColors
import kotlin.jvm.internal.Lambda
import app.planner.model.WorkspaceItem
import app.library.ui.StateUpdateAction

/**
 * Shared content lambda of the agent screen. [kind] selects what is drawn:
 * 0 the history sheet, 1 a card with an action chip, 2 the saved pages sheet, 3 the dropdown menu items.
 */
class AgentSheetContent : Lambda<Unit>, Function3<n.y_2, b0.i_2, Int, Unit> {
    /**
     * Only the constructors assign kind, using 3, 2, 1 or 0. renderContent branches on it, and any
     * value other than 0, 1 or 2 takes the menu branch.
     */
    var kind: Int
    /**
     * Holds a b0.i1_2 for kinds 0 and 3 and a String chip label for kind 1. Kind 2 stores a
     * b0.i1_2 here but casts it to b0.p3_2 when drawing.
     */
    var state: Any?
    var onAction: () -> Unit
    /**
     * Kinds 1 and 2 pass shifted, masked bits of this value to r7.b. Kind 0 passes the whole value
     * to PlannerListContent, and kind 2 passes it to t.k0_2.
     */
    var changedFlags: Int
    /**
     * data, items and callback change type by kind. The casts in renderContent must match the
     * constructor that filled them, because a mismatch throws ClassCastException at draw time, not
     * at construction.
     */
    var data: Any?
    var items: Any?
    var callback: Any?

    constructor(state: b0.i1_2, onAction: () -> Unit, changedFlags: Int, data: () -> Unit, items: () -> Unit, item: WorkspaceItem) : super(3) {
        // Menu variant (kind 3). data and items carry the second and third entry handlers, and
        // callback carries the WorkspaceItem used for the first entry's label. state is the
        // b0.i1_2 handed to every StateUpdateAction, and onAction is the first entry's handler.
        kind = 3
        this.state = state
        this.onAction = onAction
        this.changedFlags = changedFlags
        this.data = data
        this.items = items
        this.callback = item
    }

    /**
     * Saved pages variant (kind 2). data is the ReaderPalette for text colours and items is the
     * subtitle. state is the holder whose value must be a List. onAction and callback are captured
     * by the list content built with t.k0_2.
     */
    constructor(data: ReaderPalette, items: String, changedFlags: Int, state: b0.i1_2, onAction: () -> Unit, callback: (Any?) -> Unit) : super(3) {
        kind = 2
        this.data = data
        this.items = items
        this.changedFlags = changedFlags
        this.state = state
        this.onAction = onAction
        this.callback = callback
    }

    /**
     * Card variant (kind 1). items is the title, extra is stored in callback as the description,
     * state is the chip label and onAction is the chip's click handler.
     */
    constructor(data: ExtendedColors, items: String, changedFlags: Int, extra: String, onAction: () -> Unit, state: String) : super(3) {
        kind = 1
        this.data = data
        this.items = items
        this.changedFlags = changedFlags
        this.callback = extra
        this.onAction = onAction
        this.state = state
    }

    /**
     * History variant (kind 0). items is the list to show, callback is the selection handler and
     * state is a b0.i1_2. All three are forwarded to PlannerListContent together with onAction and
     * changedFlags.
     */
    constructor(data: ExtendedColors, items: List<*>, callback: (Any?) -> Unit, onAction: () -> Unit, changedFlags: Int, state: b0.i1_2) : super(3) {
        kind = 0
        this.data = data
        this.items = items
        this.callback = callback
        this.onAction = onAction
        this.changedFlags = changedFlags
        this.state = state
    }

    private fun renderContent(
        scope: n.y_2,
        composer: b0.i_2,
        flags: Int,
    ) {
        // These locals are read once per call. empty is compared with cached values in kinds 2 and
        // 3. start is the second n.x.a argument for kinds 0 and 2. modifier is the base from which
        // every child modifier here is built.
        val empty = a1.n_2.u
        val start = k.d2_2.A
        val onAction = this.onAction
        val modifier = m0.j_2.c
        when (kind) {
            0 -> {
                // Every branch starts with this check. When flags masked with 0x51 equal 16 and
                // H() returns true, c0() is called and the method returns before any field is read
                // or cast.
                if ((flags and 0x51) == 16) {
                    val skippable = composer as b0.z_2
                    if (skippable.H()) {
                        skippable.c0()
                        return
                    }
                }
                // The modifier nests three steps: d_2.f at 1.0f, then a_2.x with
                // CardSpacing.spaceXxxl, then a_2.r. Compose applies modifiers in chain order, so
                // reordering these changes the result.
                val columnModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                        CardSpacing.spaceXxxl,
                        0.0f,
                        2,
                    ),
                )
                // These casts recover the types the kind 0 constructor stored. A wrong type in
                // data, items, callback or state throws here, after the early-exit check.
                val colors = data as ExtendedColors
                val itemsList = items as List<*>
                val onSelect = callback as (Any?) -> Unit
                val changedFlags = this.changedFlags
                val palette = state as b0.i1_2
                val composer = composer as b0.z_2
                // Kinds 0, 1 and 2 repeat the same setup sequence: i0 with -483455358, i0 with
                // -1323940314, the A0 check, l0, n or x0, three P0 writes and the key hash check.
                // Each repetition has a matching ending at the bottom of its branch.
                composer.i0(-483455358)
                val columnMeasurePolicy = n.x.a(n.j_2.c, start, composer)
                composer.i0(-1323940314)
                val compositeKeyHash = composer.N
                val localMap = composer.o()
                val constructor = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
                if (composer.a !is b0.c_2) {
                    e7.x.A0()
                }
                composer.l0()
                // composer.M chooses n(constructor) over x0(). It also forces the key hash write
                // below even when K() equals the hash.
                if (composer.M) {
                    composer.n(constructor)
                } else {
                    composer.x0()
                }
                e7.x.P0(composer, columnMeasurePolicy, f1.g_2.f)
                e7.x.P0(composer, localMap, f1.g_2.e)
                val setCompositeKeyHash = f1.g_2.i
                // The hash read into compositeKeyHash before l0 is written through e_2.p when
                // composer.M is set or K() differs from it.
                if (composer.M || composer.K() != compositeKeyHash) {
                    androidx.activity.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, columnContent, composer, 0, 2058660585)
                // The title text comes from agent_history_title, coloured textPrimary and styled
                // with the h entry of the s7 read from t7.a. Every text style in this branch comes
                // from that same typography read.
                val viewItemAsString = z4.s_2.w0(R.string.agent_history_title, composer)
                val typography = t7.a
                val filesList = (composer.l(typography) as s7).h
                r7.b(
                    viewItemAsString,
                    null,
                    colors.textPrimary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    filesList,
                    composer,
                    0,
                    0,
                    65530,
                )
                val spacerHeight = CardSpacing.spaceSm
                // The same spacerHeight spacer is emitted above and below the list or empty text,
                // so both gaps follow CardSpacing.spaceSm together.
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.j(modifier, spacerHeight, 0.0f, 2),
                    composer,
                    6,
                )
                // An empty list shows only the agent_history_empty text, padded by
                // CardSpacing.spaceLg. Each branch has its own i0 key and its own u(false).
                if (itemsList.isEmpty()) {
                    composer.i0(1056491372)
                    val openReaderSheet = z4.s_2.w0(R.string.agent_history_empty, composer)
                    val toolbarState = (composer.l(typography) as s7).k
                    val secondaryColor = colors.textSecondary
                    r7.b(
                        openReaderSheet,
                        androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, CardSpacing.spaceLg, 1),
                        secondaryColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        toolbarState,
                        composer,
                        48,
                        0,
                        65528,
                    )
                    composer.u(false)
                } else {
                    composer.i0(1056491682)
                    // The list modifier combines d_2.f at 1.0f with d_2.j given 420.0f. Entries
                    // are separated by CardSpacing.spaceXs through n.h_2, and the a_2.b argument
                    // carries CardSpacing.spaceMd as its third value.
                    val listModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                        0.0f,
                        420.0f,
                        1,
                    )
                    val spacing = CardSpacing.spaceXs
                    val arrangement = n.h_2(spacing)
                    // PlannerListContent receives the list, onSelect, changedFlags, onAction and
                    // palette read above, with 1 as its last argument. For example, with two
                    // history entries the empty branch is skipped and both entries reach
                    // PlannerListContent in one list.
                    z4.s_2.f(
                        listModifier,
                        null,
                        androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, CardSpacing.spaceMd, 7),
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        PlannerListContent(itemsList, onSelect, changedFlags, onAction, palette, 1),
                        composer,
                        24966,
                        234,
                    )
                    composer.u(false)
                }
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.j(modifier, spacerHeight, 0.0f, 2),
                    composer,
                    6,
                )
                // These are u calls with false, true, false, false. Kinds 1 and 2 pass the same
                // sequence to i.j_2.y, so a change to any branch's setup sequence must keep its
                // ending in step.
                composer.u(false)
                composer.u(true)
                composer.u(false)
                composer.u(false)
            }
            1 -> {
                if ((flags and 0x51) == 16) {
                    val skippable = composer as b0.z_2
                    if (skippable.H()) {
                        skippable.c0()
                        return
                    }
                }
                // Unlike kinds 0 and 2, kind 1 passes k.d2_2.B instead of start to n.x.a. Its
                // column uses modifier with nothing added.
                val centerStart = k.d2_2.B
                // These casts match the card constructor: title comes from items, description from
                // callback and the chip label from state, all Strings.
                val colors = data as ExtendedColors
                val title = items as String
                val description = callback as String
                val actionLabel = state as String
                val composer = composer as b0.z_2
                composer.i0(-483455358)
                val columnMeasurePolicy = n.x.a(n.j_2.c, centerStart, composer)
                composer.i0(-1323940314)
                val compositeKeyHash = composer.N
                val localMap = composer.o()
                val constructor = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(modifier)
                // validApplier is read once here and reused for the chip row's check further down.
                val validApplier = composer.a is b0.c_2
                if (!validApplier) {
                    e7.x.A0()
                }
                composer.l0()
                if (composer.M) {
                    composer.n(constructor)
                } else {
                    composer.x0()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(composer, columnMeasurePolicy, setMeasurePolicy)
                val setLocalMap = f1.g_2.e
                e7.x.P0(composer, localMap, setLocalMap)
                val setCompositeKeyHash = f1.g_2.i
                if (composer.M || composer.K() != compositeKeyHash) {
                    androidx.activity.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, columnContent, composer, 0, 2058660585)
                val typography = t7.a
                val titleStyle = (composer.l(typography) as s7).h
                val titleColor = colors.textPrimary
                val changedFlags = this.changedFlags
                // The three texts take changedFlags, changedFlags shr 3 and changedFlags shr 6,
                // each masked with 0xe. For changedFlags 0xA6 they receive 6, 4 and 2, and the
                // label's value becomes 0x30002 after its OR.
                r7.b(
                    title,
                    null,
                    titleColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    changedFlags and 0xe,
                    0,
                    65530,
                )
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifier, CardSpacing.spaceXs),
                    composer,
                    6,
                )
                val bodyStyle = (composer.l(typography) as s7).k
                r7.b(
                    description,
                    null,
                    colors.textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    w1.l_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    (changedFlags shr 3) and 0xe,
                    0,
                    65018,
                )
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifier, CardSpacing.spaceMd),
                    composer,
                    6,
                )
                // The chip modifier is built from the inside out. It starts with
                // PlannerComponents.clickableItem using onAction, then applies ui.draw.a_2.b with
                // s.f_2.b(14), then colors.accentBackground through a_2.f, then
                // CardSpacing.spaceLg and spaceSm. Reordering these steps changes what each one
                // applies to.
                val chipModifier = androidx.compose.foundation.layout.a_2.w(
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.ui.draw.a_2.b(
                            PlannerComponents.clickableItem(modifier, false, onAction, 3),
                            s.f_2.b(14),
                        ),
                        colors.accentBackground,
                    ),
                    CardSpacing.spaceLg,
                    CardSpacing.spaceSm,
                )
                // The chip row runs a second setup sequence under key 693286680 with n.j1_2.a. It
                // reuses constructor, setMeasurePolicy, setLocalMap and setCompositeKeyHash from
                // the column, but reads its own rowKeyHash.
                composer.i0(693286680)
                val rowMeasurePolicy = n.j1_2.a(n.j_2.a, k.d2_2.x_2, composer)
                composer.i0(-1323940314)
                val rowKeyHash = composer.N
                val rowLocalMap = composer.o()
                val rowContent = androidx.compose.ui.layout.a_2.n(chipModifier)
                if (!validApplier) {
                    e7.x.A0()
                }
                composer.l0()
                if (composer.M) {
                    composer.n(constructor)
                } else {
                    composer.x0()
                }
                e7.x.P0(composer, rowMeasurePolicy, setMeasurePolicy)
                e7.x.P0(composer, rowLocalMap, setLocalMap)
                if (composer.M || composer.K() != rowKeyHash) {
                    androidx.activity.e_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, rowContent, composer, 0, 2058660585)
                val labelStyle = (composer.l(typography) as s7).i
                r7.b(
                    actionLabel,
                    null,
                    colors.accent,
                    0L,
                    null,
                    q1.d0_2.s,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    ((changedFlags shr 6) and 0xe) or 0x30000,
                    0,
                    65498,
                )
                // These two endings are the row's then the column's, in reverse of the order the
                // two setup sequences began.
                i.j_2.y(composer, false, true, false, false)
                i.j_2.y(composer, false, true, false, false)
            }
            2 -> {
                if ((flags and 0x51) == 16) {
                    val skippable = composer as b0.z_2
                    if (skippable.H()) {
                        skippable.c0()
                        return
                    }
                }
                // padding (CardSpacing.spaceMd) serves both the sheet's a_2.x step and the spacer
                // under the subtitle. CardSpacing.spaceLg goes into the a_2.z step.
                val padding = CardSpacing.spaceMd
                val sheetModifier = androidx.compose.foundation.layout.a_2.z(
                    androidx.compose.foundation.layout.a_2.x(modifier, padding, 0.0f, 2),
                    0.0f,
                    0.0f,
                    0.0f,
                    CardSpacing.spaceLg,
                    7,
                )
                val palette = data as ReaderPalette
                val subtitle = items as String
                val changedFlags = this.changedFlags
                // savedPages is read as b0.p3_2, and its value is cast to List for the empty
                // check. A non-List value throws there.
                val savedPages = state as b0.p3_2
                val onDismiss = this.onAction
                val onOpenPage = callback as (Any?) -> Unit
                val composer = composer as b0.z_2
                composer.i0(-483455358)
                val columnMeasurePolicy = n.x.a(n.j_2.c, start, composer)
                composer.i0(-1323940314)
                val compositeKeyHash = composer.N
                val localMap = composer.o()
                val constructor = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(sheetModifier)
                if (composer.a !is b0.c_2) {
                    e7.x.A0()
                }
                composer.l0()
                if (composer.M) {
                    composer.n(constructor)
                } else {
                    composer.x0()
                }
                e7.x.P0(composer, columnMeasurePolicy, f1.g_2.f)
                e7.x.P0(composer, localMap, f1.g_2.e)
                val setCompositeKeyHash = f1.g_2.i
                if (composer.M || composer.K() != compositeKeyHash) {
                    androidx.activity.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, columnContent, composer, 0, 2058660585)
                val title = z4.s_2.w0(R.string.reader_saved_pages_title, composer)
                val typography = t7.a
                val titleStyle = (composer.l(typography) as s7).h
                // The title uses weight q1.d0_2.t with textPrimary from the ReaderPalette. The
                // subtitle below uses the s7 l style with textSecondary.
                val titleWeight = q1.d0_2.t
                r7.b(
                    title,
                    null,
                    palette.textPrimary,
                    0L,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    196608,
                    0,
                    65498,
                )
                val subtitleStyle = (composer.l(typography) as s7).l
                r7.b(
                    subtitle,
                    null,
                    palette.textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    subtitleStyle,
                    composer,
                    (changedFlags shr 3) and 0xe,
                    3072,
                    57338,
                )
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifier, padding),
                    composer,
                    6,
                )
                // The i0(3634585) group gets a u(false) in both branches. In the empty branch it
                // comes after the empty text. In the non-empty branch it comes before the list, so
                // the 1618982084 group starts after it closes.
                composer.i0(3634585)
                // When the held list is empty, only the reader_saved_pages_empty text is drawn and
                // t.k0_2 is never built.
                if ((savedPages.value as List<*>).isEmpty()) {
                    val emptyText = z4.s_2.w0(R.string.reader_saved_pages_empty, composer)
                    val bodyStyle = (composer.l(typography) as s7).k
                    r7.b(
                        emptyText,
                        null,
                        palette.textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    composer.u(false)
                } else {
                    composer.u(false)
                    val spacing = CardSpacing.spaceXs
                    val arrangement = n.h_2(spacing)
                    val listModifier = androidx.compose.foundation.layout.d_2.j(modifier, 0.0f, 420.0f, 1)
                    composer.i0(1618982084)
                    // The list content is rebuilt and stored with v0 only when f() reports a
                    // change for savedPages, onDismiss or onOpenPage, or when K() returned empty.
                    // Otherwise the value from K() is reused. For example, if only onOpenPage is a
                    // new instance, f(onOpenPage) is true and a fresh t.k0_2 replaces the cached
                    // one.
                    val changed = composer.f(savedPages) or composer.f(onDismiss) or composer.f(onOpenPage)
                    var listContent = composer.K()
                    if (changed || listContent == empty) {
                        listContent = t.k0_2(savedPages, onDismiss, onOpenPage, changedFlags, 5)
                        composer.v0(listContent)
                    }
                    composer.u(false)
                    // This list gets listModifier with 420.0f and spaceXs spacing. Unlike kind 0,
                    // it has no d_2.f width step and no a_2.b argument.
                    z4.s_2.f(
                        listModifier,
                        null,
                        null,
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        listContent as (Any?) -> Unit,
                        composer,
                        24582,
                        238,
                    )
                }
                i.j_2.y(composer, false, true, false, false)
            }
            else -> {
                if ((flags and 0x51) == 16) {
                    val skippable = composer as b0.z_2
                    if (skippable.H()) {
                        skippable.c0()
                        return
                    }
                }
                // The first entry's label comes from e7.x.X under key 136007447, wrapping
                // n.u1_2(12, …) around the WorkspaceItem in callback. The other two labels are
                // fixed PlannerLiterals texts.
                val firstItemText = e7.x.X(composer, 136007447, n.u1_2(12, callback as WorkspaceItem))
                val menuState = state as b0.i1_2
                val composerImpl = composer as b0.z_2
                // All three click handlers follow the same rule. The value from K() is reused
                // unless f() reports a change in menuState or that entry's handler, or K()
                // returned empty. In that case a new StateUpdateAction is built from the handler,
                // menuState and a per-entry number (11, 12, 13), then stored with v0.
                composerImpl.i0(511388516)
                val firstChanged = composerImpl.f(menuState) or composerImpl.f(onAction)
                var onFirstClick = composerImpl.K()
                if (firstChanged || onFirstClick == empty) {
                    onFirstClick = StateUpdateAction(onAction, menuState, 11)
                    composerImpl.v0(onFirstClick)
                }
                composerImpl.u(false)
                // All three entries go through e7.x.l with the same 3078 and 500 trailing
                // arguments. Only the text, the click handler and the PlannerLiterals icon differ.
                e7.x.l(
                    firstItemText,
                    onFirstClick as () -> Unit,
                    null,
                    PlannerLiterals.firstItemIcon,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    500,
                )
                val secondItemText = PlannerLiterals.secondItemText
                // data holds the second entry's handler and items the third, as the kind 3
                // constructor assigns them. A caller that swaps those arguments swaps the two
                // entries' actions.
                val onSecond = data as () -> Unit
                composerImpl.i0(511388516)
                val secondChanged = composerImpl.f(menuState) or composerImpl.f(onSecond)
                var onSecondClick = composerImpl.K()
                if (secondChanged || onSecondClick == empty) {
                    onSecondClick = StateUpdateAction(onSecond, menuState, 12)
                    composerImpl.v0(onSecondClick)
                }
                composerImpl.u(false)
                e7.x.l(
                    secondItemText,
                    onSecondClick as () -> Unit,
                    null,
                    PlannerLiterals.secondItemIcon,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    500,
                )
                val thirdItemText = PlannerLiterals.thirdItemText
                val onThird = items as () -> Unit
                composerImpl.i0(511388516)
                val thirdChanged = composerImpl.f(menuState) or composerImpl.f(onThird)
                var onThirdClick = composerImpl.K()
                if (thirdChanged || onThirdClick == empty) {
                    onThirdClick = StateUpdateAction(onThird, menuState, 13)
                    composerImpl.v0(onThirdClick)
                }
                composerImpl.u(false)
                e7.x.l(
                    thirdItemText,
                    onThirdClick as () -> Unit,
                    null,
                    PlannerLiterals.thirdItemIcon,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    500,
                )
            }
        }
    }

    /**
     * Every kind calls renderContent with the same arguments, so this when adds no branching of
     * its own; the choice between kinds happens inside renderContent.
     */
    override fun invoke(p1: n.y_2, p2: b0.i_2, p3: Int) {
        when (kind) {
            0 -> renderContent(p1, p2, p3)
            1 -> renderContent(p1, p2, p3)
            2 -> renderContent(p1, p2, p3)
            else -> renderContent(p1, p2, p3)
        }
    }
}

/*
 * Holds the bodies of several three-argument composable callbacks in one class and picks the body
 * by `index`. Each instance stores up to four captured arguments and a `changed` value, and each
 * branch casts them to its own types. For example, in branch 4 `firstArg` is the `ExtendedColors`,
 * `secondArg` the input state, `thirdArg` the `UploadState` and `fourthArg` the send action.
 * `invoke` handles indexes 0, 1 and 3 itself, sends 2, 4, 5 and 6 to `renderContent`, and treats
 * every other index as a text field decoration. Branches cache their callbacks with
 * `rememberedValue`/`updateRememberedValue` inside replaceable groups. These groups must open and
 * close in the same order on every pass, or the cached slots stop lining up.
 */
package app.callbacks

import androidx.compose.material3.e3_2
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.ActionCallback
import app.planner.model.ReviewOutcome
import app.planner.model.TeacherExamForm
import app.state.PlannerActionsLambda
import app.planner.ui2.UploadState
import app.theme.AppTheme
import app.theme.CardSpacing
import app.theme.ExtendedColors
import app.planner.content.s2_2
import com.selvidor.app.R
import com.selvidor.app.feature.agent.AgentComposableGroup1
import com.selvidor.app.feature.agent.PlannerAppItem
import com.selvidor.app.feature.agent.ResetLoadingAction
import com.selvidor.app.feature.planner.PlannerActionLambda
import com.selvidor.app.feature.planner.PlannerActionLambda2
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerStateSetter
import com.selvidor.app.feature.planner.SessionResults
import kotlin.jvm.internal.Lambda

/**
 * Content lambdas of several composables (animated content, lazy layout,
 * menus, cards, list items and a text field decoration). [index] picks
 * the branch.
 */
class ScreenContentLambda private constructor(
    @JvmField val index: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val changed: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only reorders its parameters into the primary constructor, taking `changed` between the
     * second and third captured arguments. A caller that swaps the positions would silently store
     * `changed` as a captured value.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        changed: Int,
        thirdArg: Any?,
        fourthArg: Any?,
        index: Int,
    ) : this(index, firstArg, secondArg, thirdArg, fourthArg, changed)

    /**
     * Same forwarding as the constructor above, but `changed` comes after all four captured
     * arguments and just before `index`.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        changed: Int,
        index: Int,
    ) : this(index, firstArg, secondArg, thirdArg, fourthArg, changed)

    /**
     * Builds the index 1 lazy layout variant. Prefetch state, modifier and measure policy fill
     * `firstArg` to `thirdArg` and the item provider state fills `fourthArg`, matching the casts
     * in branch 1 of `invoke`.
     */
    constructor(
        prefetchState: p.z_2?,
        modifier: m0.m_2,
        measurePolicy: Function2<*, *, *>,
        changed: Int,
        itemProviderState: MutableState<*>,
    ) : this(1, prefetchState, modifier, measurePolicy, itemProviderState, changed)

    /**
     * Handles indexes 2, 4 and 5, and sends every other index it receives (6 from `invoke`) to the
     * exam form branch. The three locals read first are shared: both alignments feed the row and
     * column measure policies, and `emptyModifier` starts every modifier chain built here.
     */
    fun renderContent(scope: n.y_2, composer: Composer, changedFlags: Int) {
        val rowAlignment = k.d2_2.y
        val columnAlignment = k.d2_2.A
        val emptyModifier = m0.j_2.c
        when (index) {
            // Dropdown menu with three entries sharing one state
            2 -> {
                // When the check on `changedFlags` matches and the composer is skipping, the
                // earlier output is kept. Returning at once keeps the groups below from being
                // opened a second time.
                if (changedFlags and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The three entries follow one pattern. Each takes a composable from
                // `AgentComposableGroup1` and a cached `ResetLoadingAction` that binds one block
                // to the shared state. The selector (0, 1 or 2) tells the entries apart.
                val content = AgentComposableGroup1.composableLambda1
                val block = firstArg as () -> Unit
                val mutableState = secondArg as MutableState<*>
                // The callback is rebuilt only on first composition (slot is `Composer.Empty`) or
                // when the block or state instance changes. Otherwise the same object is reused,
                // so content below sees a stable lambda.
                composer.startReplaceableGroup(511388516)
                val invalid = composer.changed(block) or composer.changed(mutableState)
                var rememberedValue = composer.rememberedValue()
                if (invalid || rememberedValue === Composer.Empty) {
                    rememberedValue = ResetLoadingAction(block, mutableState, 0)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                // Only the content and the cached callback differ between the three calls. The
                // fixed trailing values are the same for each entry.
                e7.x.l(content, rememberedValue as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                val content2 = AgentComposableGroup1.composableLambda2
                val block2 = thirdArg as () -> Unit
                // The three groups share a key but always run in this fixed order, so each entry
                // keeps its own cached slot across recompositions.
                composer.startReplaceableGroup(511388516)
                val invalid2 = composer.changed(block2) or composer.changed(mutableState)
                var rememberedValue2 = composer.rememberedValue()
                if (invalid2 || rememberedValue2 === Composer.Empty) {
                    rememberedValue2 = ResetLoadingAction(block2, mutableState, 1)
                    composer.updateRememberedValue(rememberedValue2)
                }
                composer.endReplaceableGroup()
                e7.x.l(content2, rememberedValue2 as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                val content3 = AgentComposableGroup1.composableLambda3
                // `fourthArg` is the third block and is cached against the same `mutableState` as
                // the first two, so all three entries act on one state.
                val block3 = fourthArg as () -> Unit
                composer.startReplaceableGroup(511388516)
                val invalid3 = composer.changed(block3) or composer.changed(mutableState)
                var rememberedValue3 = composer.rememberedValue()
                if (invalid3 || rememberedValue3 === Composer.Empty) {
                    rememberedValue3 = ResetLoadingAction(block3, mutableState, 2)
                    composer.updateRememberedValue(rememberedValue3)
                }
                composer.endReplaceableGroup()
                e7.x.l(content3, rememberedValue3 as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
            }

            // Payment request form: title, subtitle, input, error and send button
            4 -> {
                // Same skip check as in branch 2. Nothing in this form is emitted while skipping.
                if (changedFlags and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Title and subtitle take different fields of one typography object read from
                // `typographyLocal`. Colours come from `firstArg` and not from a theme lookup.
                val title = z4.s_2.w0(R.string.plans_payment_request_section_title, composer)
                val typographyLocal = t7.a
                val titleStyle = (composer.consume(typographyLocal) as s7).i
                val colors = firstArg as ExtendedColors
                r7.b(title, null, colors.textPrimary, 0L, null, q1.d0_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498)
                val subtitle = z4.s_2.w0(R.string.plans_payment_request_section_subtitle, composer)
                val subtitleStyle = (composer.consume(typographyLocal) as s7).l
                val subtitleColor = colors.textSecondary
                // `sectionSpacing` is used after the subtitle and again before the button, so both
                // gaps change together.
                val sectionSpacing = CardSpacing.medium
                r7.b(subtitle, androidx.compose.foundation.layout.a_2.z(emptyModifier, 0.0f, 2.0f, 0.0f, sectionSpacing, 5), subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528)
                val mutableState = secondArg as MutableState<*>
                // The state must hold a `String`. Its current value is passed on every pass, so a
                // write to the state recomposes this branch with the new text.
                val value = mutableState.value as String
                composer.startReplaceableGroup(1157296644)
                val invalid = composer.changed(mutableState)
                var rememberedValue = composer.rememberedValue()
                if (invalid || rememberedValue === Composer.Empty) {
                    // `PlannerStateSetter` with selector 5 is cached per state instance and passed
                    // as the `(String) -> Unit` change callback.
                    rememberedValue = PlannerStateSetter(mutableState, 5)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                e3_2.a(value, rememberedValue as (String) -> Unit, androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f), false, false, null, null, e7.x.X(composer, 726664982, PlannerAppItem(28, colors)), null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583296, 12582912, 0, 8257400)
                // The error line sits in its own group, so showing or hiding it does not shift the
                // cached slots of the button that follows.
                composer.startReplaceableGroup(-1716465988)
                val state = thirdArg as UploadState
                // Only `FAILED` shows the error line. `SENDING` and every other state leave it
                // out.
                if (state == UploadState.FAILED) {
                    val error = z4.s_2.w0(R.string.plans_payment_request_error, composer)
                    val errorStyle = (composer.consume(typographyLocal) as s7).n
                    val errorColor = colors.error
                    r7.b(error, androidx.compose.foundation.layout.a_2.z(emptyModifier, 0.0f, CardSpacing.small, 0.0f, 0.0f, 13), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65528)
                }
                composer.endReplaceableGroup()
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(emptyModifier, sectionSpacing), composer, 6)
                // `sending` takes effect twice: it switches the colour to `colors.disabled` and it
                // makes `onClick` null.
                val sending = state == UploadState.SENDING
                val buttonModifier = androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f)
                val shape = s.f_2.b(14.0f)
                // The colour and `onClick` use the same condition, read again from the state. If
                // one condition is changed, the other must be changed to match. Example: a value
                // of three spaces is blank, so the colour is disabled and no action is built even
                // when not sending.
                val color = if (!(mutableState.value as String).isBlank() && !sending) colors.primary else colors.disabled
                val elevation = 0.0f
                // The conditional cache sits in its own group, so switching between enabled and
                // disabled does not misalign the slots after it.
                composer.startReplaceableGroup(-1716465288)
                // The send action is only offered for a non-blank request that is not being sent
                val onClick = if (!(mutableState.value as String).isBlank() && !sending) {
                    // `fourthArg` is the send action. `ActionCallback` with selector 1 binds it to
                    // the input state and is cached per action and state instance.
                    val action = fourthArg as (Any?) -> Unit
                    composer.startReplaceableGroup(511388516)
                    val invalid2 = composer.changed(action) or composer.changed(mutableState)
                    var rememberedValue2 = composer.rememberedValue()
                    if (invalid2 || rememberedValue2 === Composer.Empty) {
                        rememberedValue2 = ActionCallback(action, mutableState, 1)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    composer.endReplaceableGroup()
                    rememberedValue2 as () -> Unit
                } else {
                    null
                }
                composer.endReplaceableGroup()
                // The button content gets the same `sending` flag, colours and state used for the
                // colour and click decision, so both stay in step on each pass.
                PlannerComponents.ActionSurface(buttonModifier, shape, color, false, elevation, onClick, null, e7.x.X(composer, -1132647084, t.u1_2(sending, colors, mutableState, 5)), composer, 12607494, 72)
            }

            // Account card: avatar with initials, name, secondary line and sign-in note
            5 -> {
                // Same skip check as the other branches of `renderContent`.
                if (changedFlags and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The initials are a non-null `String`. The display name and email may be null,
                // and the lines below fall back for that.
                val colors = firstArg as ExtendedColors
                val initials = secondArg as String
                val displayName = thirdArg as String?
                val email = fourthArg as String?
                composer.startReplaceableGroup(693286680)
                // Builds a row holding an avatar box and a text column node by node. Each node is
                // opened, created when inserting or reused otherwise, then given its measure
                // policy, composition locals and key hash.
                val rowMeasurePolicy = n.j1_2.a(n.j_2.a, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = f1.g_2.b
                val rowContent = androidx.compose.ui.layout.a_2.n(emptyModifier)
                // Computed once and checked again before each of the three nodes. `e7.x.A0` is
                // called whenever the applier is not an `Applier`.
                val applierValid = composer.applier is Applier<*>
                if (!applierValid) {
                    e7.x.A0()
                }
                // `createNode` runs only while inserting. On recomposition `useNode` keeps the
                // existing node, so `nodeFactory` is used once per node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(composer, rowMeasurePolicy, setMeasurePolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(composer, localMap, setLocals)
                val setCompositeKeyHash = f1.g_2.i
                // The key hash is written on insertion or when it differs from the cached value,
                // so an unchanged hash costs no update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    androidx.activity.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, rowContent, composer, 0, 2058660585)
                val avatarModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.n(emptyModifier, 56.0f), s.f_2.a)
                // The avatar background is built from `colors.gradient` between two fixed points,
                // so a theme change reaches the avatar with no edit here.
                val gradientColors = colors.gradient
                val gradientStart = q0.c_2.b
                val gradientEnd = q0.c_2.c
                val avatarBackground = androidx.compose.foundation.a_2.d(avatarModifier, r0.x(gradientColors, null, gradientStart, gradientEnd, 0))
                val boxMeasurePolicy = androidx.activity.e_2.g(composer, 733328855, k.d2_2.t_3, false, composer, -1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxContent = androidx.compose.ui.layout.a_2.n(avatarBackground)
                if (!applierValid) {
                    e7.x.A0()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                e7.x.P0(composer, boxMeasurePolicy, setMeasurePolicy)
                e7.x.P0(composer, boxLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    androidx.activity.e_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, boxContent, composer, 0, 2058660585)
                val typographyLocal = t7.a
                val avatarStyle = (composer.consume(typographyLocal) as s7).g
                val avatarTextColor = r0.q_2.c
                val avatarWeight = q1.d0_2.t
                // The flags for the initials come from the captured `changed`, not from
                // `changedFlags`, so the value given at construction governs this call.
                r7.b(initials, null, avatarTextColor, 0L, null, avatarWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, avatarStyle, composer, changed shr 6 and 0xe or 0x30180, 0, 65498)
                i.j_2.y(composer, false, true, false, false)
                // Placed between the avatar box and the text column, sized from
                // `CardSpacing.large`.
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(emptyModifier, CardSpacing.large), composer, 6)
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = n.x.a(n.j_2.c, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnContent = androidx.compose.ui.layout.a_2.n(emptyModifier)
                if (!applierValid) {
                    e7.x.A0()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                e7.x.P0(composer, columnMeasurePolicy, setMeasurePolicy)
                e7.x.P0(composer, columnLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    androidx.activity.e_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, columnContent, composer, 0, 2058660585)
                // Name fallback order is display name, then email, then the
                // `profile_account_fallback` string. Example: a null name and an email of "x"
                // gives `nameText` "x".
                val shownName = displayName ?: email
                // This group wraps the fallback lookup, so the slot layout stays the same whether
                // or not the string is read.
                composer.startReplaceableGroup(-1406403234)
                val nameText = shownName ?: z4.s_2.w0(R.string.profile_account_fallback, composer)
                composer.endReplaceableGroup()
                val nameStyle = (composer.consume(typographyLocal) as s7).h
                r7.b(nameText, null, colors.textPrimary, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 196608, 0, 65498)
                composer.startReplaceableGroup(-1406402888)
                // The secondary line is shown only when it adds something to the name
                if (!email.isNullOrBlank() && email != shownName) {
                    val emailStyle = (composer.consume(typographyLocal) as s7).k
                    // Flags for the email line are also taken from the captured `changed` and not
                    // from `changedFlags`.
                    r7.b(email, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emailStyle, composer, changed shr 3 and 0xe, 0, 65530)
                }
                composer.endReplaceableGroup()
                // The sign-in note is emitted on every pass, whichever of the name fields were
                // null.
                val secureNote = z4.s_2.w0(R.string.profile_secure_google, composer)
                val noteStyle = (composer.consume(typographyLocal) as s7).n
                r7.b(secureNote, null, colors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65530)
                i.j_2.y(composer, false, true, false, false)
                i.j_2.y(composer, false, true, false, false)
            }

            // Expandable exam form header with its list of questions
            else -> {
                // Same skip check. The exam form below is rebuilt only when the flags or the
                // skipping state require it.
                if (changedFlags and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // `cardPadding` pads the whole column and, when expanded, also sets the gap above
                // the question list.
                val cardPadding = CardSpacing.large
                val paddedModifier = androidx.compose.foundation.layout.a_2.v(emptyModifier, cardPadding)
                // The state holds the expanded flag as a `Boolean`. It is read twice in one pass,
                // for the icon and for the list, so both follow the same value.
                val mutableState = firstArg as MutableState<*>
                val form = secondArg as TeacherExamForm
                val examTitle = thirdArg as String
                val onQuestionClick = fourthArg as (Any?) -> Unit
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = n.x.a(n.j_2.c, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(paddedModifier)
                val applierValid = composer.applier is Applier<*>
                if (!applierValid) {
                    e7.x.A0()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(composer, columnMeasurePolicy, setMeasurePolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(composer, localMap, setLocals)
                val setCompositeKeyHash = f1.g_2.i
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    androidx.activity.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, columnContent, composer, 0, 2058660585)
                val fullWidth = androidx.compose.foundation.layout.d_2.f(emptyModifier, 1.0f)
                composer.startReplaceableGroup(1157296644)
                val invalid = composer.changed(mutableState)
                var rememberedValue = composer.rememberedValue()
                if (invalid || rememberedValue === Composer.Empty) {
                    // `PlannerActionsLambda` with selector 11 is cached per state instance and
                    // becomes the header row's click handler.
                    rememberedValue = PlannerActionsLambda(mutableState, 11)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                val headerModifier = PlannerComponents.clickableModifier(fullWidth, false, rememberedValue as () -> Unit, 3)
                // Returns the row measure policy used below. The node steps that follow repeat the
                // column's sequence for the header row.
                val rowMeasurePolicy = i.j_2.h(composer, 693286680, n.j_2.g, rowAlignment, composer, -1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.n(headerModifier)
                if (!applierValid) {
                    e7.x.A0()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                e7.x.P0(composer, rowMeasurePolicy, setMeasurePolicy)
                e7.x.P0(composer, rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    androidx.activity.e_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                i.j_2.x(composer, rowContent, composer, 0, 2058660585)
                // `examTitle` is passed as the only format argument of
                // `teacher_exam_detail_form_title`.
                val formTitle = z4.s_2.x0(R.string.teacher_exam_detail_form_title, arrayOf<Any?>(examTitle), composer)
                val titleStyle = (composer.consume(t7.a) as s7).h
                r7.b(formTitle, null, 0L, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502)
                // Expand/collapse icons are built once and cached in their static holders
                var icon: v0.e_2?
                if (mutableState.value as Boolean) {
                    // The stored icon is read first. The builder runs only while the holder is
                    // null, and the result is stored back so later passes reuse it.
                    icon = t.b1_2.n_3
                    if (icon == null) {
                        val builder = v0.d_2("Filled.ExpandLess")
                        val fill = r0.k0_2(r0.q_2.b)
                        val pathNodes = arrayListOf(
                            v0.k_2(12.0f, 8.0f),
                            v0.p_2(-6.0f, 6.0f),
                            v0.p_2(1.41f, 1.41f),
                            v0.j_2(12.0f, 10.83f),
                            v0.p_2(4.59f, 4.58f),
                            v0.j_2(18.0f, 14.0f),
                            v0.g_2.b,
                        )
                        v0.d_2.a(builder, pathNodes, 0, fill)
                        icon = builder.b()
                        t.b1_2.n_3 = icon
                    }
                } else {
                    // The collapsed icon uses its own holder, separate from the expanded one, so
                    // each direction is built independently.
                    icon = y3.f_2.x_2
                    if (icon == null) {
                        val builder = v0.d_2("Filled.ExpandMore")
                        val fill = r0.k0_2(r0.q_2.b)
                        val pathNodes = arrayListOf(
                            v0.k_2(16.59f, 8.59f),
                            v0.j_2(12.0f, 13.17f),
                            v0.j_2(7.41f, 8.59f),
                            v0.j_2(6.0f, 10.0f),
                            v0.p_2(6.0f, 6.0f),
                            v0.p_2(6.0f, -6.0f),
                            v0.g_2.b,
                        )
                        v0.d_2.a(builder, pathNodes, 0, fill)
                        icon = builder.b()
                        y3.f_2.x_2 = icon
                    }
                }
                // The tint comes from `AppTheme.localColors` as provided at this point in the
                // tree, so it follows the current theme.
                androidx.compose.material3.s0_2.b(icon, null, null, (composer.consume(AppTheme.localColors) as ExtendedColors).textMuted, composer, 48, 4)
                i.j_2.y(composer, false, true, false, false)
                // This group is entered on every pass. Collapsing removes only the list content
                // and does not shift the slots of what follows.
                composer.startReplaceableGroup(-311668542)
                if (mutableState.value as Boolean) {
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(emptyModifier, cardPadding), composer, 6)
                    // Questions are numbered from 1, and a divider goes between items but not
                    // after the last. Example: three questions get 1, 2 and 3 with two dividers.
                    // An empty list emits only the spacer.
                    form.questions.forEachIndexed { questionIndex, question ->
                        composer.startReplaceableGroup(511388516)
                        // Each question's callback is rebuilt only when `onQuestionClick` or that
                        // question changes, so unchanged rows keep the same lambda.
                        val invalid2 = composer.changed(onQuestionClick) or composer.changed(question)
                        var rememberedValue2 = composer.rememberedValue()
                        if (invalid2 || rememberedValue2 === Composer.Empty) {
                            // `PlannerActionLambda` with selector 15 binds the click action to one
                            // question.
                            rememberedValue2 = PlannerActionLambda(15, onQuestionClick, question)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        composer.endReplaceableGroup()
                        PlannerComponents.TeacherQuestionItem(question, questionIndex + 1, rememberedValue2 as () -> Unit, composer, 0, 0)
                        // Compared against `lastIndex` of the same list being iterated, so the
                        // last row never gets a divider below it.
                        if (questionIndex != form.questions.lastIndex) {
                            z4.s_2.e(androidx.compose.foundation.layout.a_2.x(emptyModifier, 0.0f, CardSpacing.medium, 1), 0.0f, (composer.consume(AppTheme.localColors) as ExtendedColors).divider, composer, 6, 2)
                        }
                    }
                }
                // Closes the column opened at the start of this branch, after the conditional list
                // group.
                i.j_2.y(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * In every branch `p2` is the `Composer` and `p3` an `Int` flags value. `p1` is the branch's
     * scope, holder or inner field. Every branch returns `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            // Content of one animated target inside animated content
            0 -> {
                val visibilityScope = p1 as i.g0_2
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // If the low bits of `dirty` carry no state for the scope, they are filled in: 4
                // when `composer.changed(visibilityScope)` is true, 2 otherwise.
                if (dirty and 0xe == 0) {
                    dirty = dirty or if (composer.changed(visibilityScope)) 4 else 2
                }
                // Skips only when the updated `dirty` passes the mask check and the composer is
                // skipping.
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val transitionScope = firstArg as i.y_2
                    t.b1_2.j(visibilityScope, c.g_2(thirdArg as k0.t_2, secondArg, transitionScope, 1), composer)
                    // `transitionScope.d` is written under the target key `secondArg` each time
                    // this content composes.
                    transitionScope.d.put(secondArg, (visibilityScope as i.h0_2).a)
                    // The content scope wrapping `visibilityScope` is created once per slot.
                    // Because no `changed` check guards it, it is not rebuilt if the scope
                    // instance later differs.
                    composer.startReplaceableGroup(-492369756)
                    var contentScope = composer.rememberedValue()
                    if (contentScope === Composer.Empty) {
                        contentScope = i.s_2(visibilityScope)
                        composer.updateRememberedValue(contentScope)
                    }
                    composer.endReplaceableGroup()
                    (fourthArg as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(contentScope as i.s_2, secondArg, composer, changed shr 9 and 0x380)
                }
                Unit
            }

            // Lazy layout content hosted by a saveable state holder
            1 -> {
                // The saveable state holder is captured only by the first cached factory below.
                val saveableStateHolder = p1 as j0.d_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val itemProviderState = fourthArg as State<*>
                // The item content factory is created once from the holder and a `k.u1_2` over the
                // item provider state, then reused on later passes.
                composer.startReplaceableGroup(-492369756)
                var rememberedFactory = composer.rememberedValue()
                if (rememberedFactory === Composer.Empty) {
                    rememberedFactory = p.o_2(saveableStateHolder, k.u1_2(itemProviderState, 4))
                    composer.updateRememberedValue(rememberedFactory)
                }
                composer.endReplaceableGroup()
                val itemContentFactory = rememberedFactory as p.o_2
                composer.startReplaceableGroup(-492369756)
                var rememberedLayoutState = composer.rememberedValue()
                if (rememberedLayoutState === Composer.Empty) {
                    // The layout state is built once from the factory. Later passes reuse it as
                    // long as the slot lives.
                    rememberedLayoutState = d1.e1_2(p.q_2(itemContentFactory))
                    composer.updateRememberedValue(rememberedLayoutState)
                }
                composer.endReplaceableGroup()
                val subcomposeLayoutState = rememberedLayoutState as d1.e1_2
                val prefetchState = firstArg as p.z_2?
                composer.startReplaceableGroup(-1523808190)
                // Prefetch setup runs only when a prefetch state was given. The group keeps the
                // slots after it aligned when it is null.
                if (prefetchState != null) {
                    t.b1_2.s(prefetchState, itemContentFactory, subcomposeLayoutState, composer, changed shr 6 and 0xe or 0x40 or 0x200)
                }
                composer.endReplaceableGroup()
                val modifier = secondArg as m0.m_2
                val measurePolicy = thirdArg as Function2<Any?, Any?, Any?>
                composer.startReplaceableGroup(511388516)
                // The measure lambda is rebuilt when the factory or the measure policy instance
                // changes. A new policy passed through `thirdArg` is therefore picked up.
                val invalid = composer.changed(itemContentFactory) or composer.changed(measurePolicy)
                var rememberedMeasure = composer.rememberedValue()
                if (invalid || rememberedMeasure === Composer.Empty) {
                    rememberedMeasure = l.a0_2(3, itemContentFactory, measurePolicy)
                    composer.updateRememberedValue(rememberedMeasure)
                }
                composer.endReplaceableGroup()
                // The flags are derived from the captured `changed`, with 8 set in every case.
                androidx.compose.ui.layout.a_2.b(subcomposeLayoutState, modifier, rememberedMeasure as Function2<Any?, Any?, Any?>, composer, changed and 0x70 or 8, 0)
                Unit
            }

            // These four indexes share `renderContent`. Index 6 lands in its exam form branch,
            // since that `when` handles only 2, 4 and 5 by name.
            2, 4, 5, 6 -> {
                renderContent(p1 as n.y_2, p2 as Composer, (p3 as Number).toInt())
                Unit
            }

            // Review action button shown as a list item
            3 -> {
                // The scope is only cast to check its type and is not used after that.
                p1 as o.c_2
                val composer = p2 as Composer
                val dirty = (p3 as Number).toInt()
                if (dirty and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val outcome = firstArg as ReviewOutcome?
                    val results = secondArg as SessionResults
                    // Example with five questions: index 4 with an outcome gives `review_finish`,
                    // index 2 with an outcome gives `review_next`, and no outcome gives
                    // `review_check`. With no questions `lastIndex` is -1, so finish needs index
                    // -1.
                    val label: String = if (outcome != null && results.index == results.session.questions.lastIndex) {
                        androidx.activity.e_2.h(composer, 1816196637, R.string.review_finish, composer, false)
                    } else if (outcome != null) {
                        androidx.activity.e_2.h(composer, 1816196715, R.string.review_next, composer, false)
                    } else {
                        androidx.activity.e_2.h(composer, 1816196780, R.string.review_check, composer, false)
                    }
                    // Enabled once there is an outcome or a picked answer, but never while
                    // sending. Example: picked set, outcome null and not sending gives true.
                    val enabled = (outcome != null || results.picked != null) && !results.sending
                    val loading = results.sending
                    val onNext = thirdArg as () -> Unit
                    val onFinish = fourthArg as () -> Unit
                    composer.startReplaceableGroup(1618982084)
                    // The outcome is a key, so the click lambda is rebuilt after checking.
                    // `results` is not a key, and changes to it alone keep the cached lambda.
                    val invalid = composer.changed(outcome) or composer.changed(onNext) or composer.changed(onFinish)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        // `PlannerActionLambda2` with selector 1 receives the outcome and both
                        // actions, so one lambda serves the next and finish cases.
                        rememberedValue = PlannerActionLambda2(outcome, onNext, onFinish, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceableGroup()
                    PlannerComponents.ReviewActionButton(0, composer, label, rememberedValue as () -> Unit, enabled, loading)
                }
                Unit
            }

            // Text field decoration: shows the placeholder while the input is empty
            else -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // As in branch 0, the low bits are filled in when unset, here by `changedInstance`
                // on the inner field: 4 when it changed, 2 otherwise.
                if (dirty and 0xe == 0) {
                    dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.d_2.f(m0.j_2.c, 1.0f), 14.0f, 12.0f)
                    val contentAlignment = k.d2_2.s
                    // `firstArg` is the current text, `secondArg` an optional placeholder, and the
                    // last two are the colours and the placeholder style.
                    val text = firstArg as String
                    val placeholder = secondArg as String?
                    val colors = thirdArg as ExtendedColors
                    val placeholderStyle = fourthArg as l1.e0_2
                    val boxMeasurePolicy = androidx.activity.e_2.g(composer, 733328855, contentAlignment, false, composer, -1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = f1.g_2.b
                    val boxContent = androidx.compose.ui.layout.a_2.n(modifier)
                    if (composer.applier !is Applier<*>) {
                        e7.x.A0()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    e7.x.P0(composer, boxMeasurePolicy, f1.g_2.f)
                    e7.x.P0(composer, localMap, f1.g_2.e)
                    val setCompositeKeyHash = f1.g_2.i
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        androidx.activity.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i.j_2.v(0, boxContent, s2_2(composer), composer, 2058660585, -2088592146)
                    // Checks length 0 and not blankness, so input of only spaces hides the
                    // placeholder. A null placeholder hides it too.
                    if (text.length == 0 && placeholder != null) {
                        // The placeholder's flags come from the captured `changed`, shifted
                        // further than those of the other branches.
                        r7.b(placeholder, null, colors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer, changed shr 15 and 0xe, 0, 65530)
                    }
                    composer.endReplaceableGroup()
                    // `innerTextField` is passed on after the placeholder call, inside the same
                    // box, with the scope bits of `dirty`.
                    i.j_2.w(dirty and 0xe, innerTextField, composer, false, true, false)
                    composer.endReplaceableGroup()
                }
                Unit
            }
        }
    }
}

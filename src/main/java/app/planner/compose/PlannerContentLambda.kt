/*
 * Acts as a three-argument Compose function object whose behaviour is chosen by kind, and reads
 * the four untyped fields callback, planState, weekState and titleState differently for each kind.
 * Kind 0 builds a text-field cursor modifier from a remembered animatable. Kind 4 lays out a
 * planner day's title and page range in a column. Kinds 2 and 3, and any value other than 0, 1 and
 * 4, go through renderContent, which draws the upload status card, the day header row with its
 * finish button, or an exam card. Callers must pair each kind with fields of the types its branch
 * casts to, or the cast throws ClassCastException.
 */
package app.planner.compose

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.g5_2
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import com.selvidor.app.feature.planner.PlannerComponents
import app.planner.model.DayBundle
import app.planner.model.TeacherExam
import app.store.PlannerStore
import app.theme.AppTheme
import app.theme.CardSpacing
import app.theme.ExtendedColors
import app.library.ui.UploadProgressUi
import app.planner.content.p3_2
import app.planner.content.q3_2
import app.planner.content.s2_2
import app.planner.content.x2_2
import com.selvidor.app.R
import com.selvidor.app.feature.agent.AgentComposeLambda
import com.selvidor.app.feature.planner.FinishDayAction
import com.selvidor.app.feature.planner.PlannerActionHandler
import com.selvidor.app.feature.planner.PlannerCards
import com.selvidor.app.feature.planner.PlannerDayContent
import com.selvidor.app.feature.planner.PlannerDayItem
import com.selvidor.app.feature.planner.PlannerHelpers
import app.api.k6_2

/**
 * kind is fixed at construction and selects the branch in both invoke and renderContent. invoke
 * receives the composition arguments, while the four fields carry the data that branch needs.
 */
class PlannerContentLambda(
    val callback: Any?,
    val planState: Any?,
    val weekState: Any?,
    val titleState: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Shared by invoke for kind 2, kind 3 and every kind outside 0 to 4. Each branch opens with
     * the same changed test before it draws anything.
     */
    fun renderContent(
        scope: o.c_2,
        composer: b0.i_2,
        changed: Int,
    ) {
        // Every modifier built below starts from this companion modifier, so none of these
        // branches takes a modifier from the caller.
        val modifierCompanion = m0.j_2.c
        when (kind) {
            2 -> {
                // 0x51 masks bits 0x40, 0x10 and 0x01, and the result is 16 only when bit 0x10 is
                // set and the other two are clear. So changed = 0x10 enters the check, while 0x11
                // or 0x50 go straight to drawing. Only when that holds and H() also returns true
                // does the branch call c0() and return with nothing drawn.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // The three p3_2 holders are read through value each time this branch runs, so the
                // card shows whatever Boolean, UploadProgressUi and String they hold at that
                // moment, and any of them may be null. callback is passed as the card's () -> Unit
                // argument.
                PlannerComponents.UploadStatusCard(
                    (planState as p3_2).value as Boolean?,
                    (weekState as p3_2).value as UploadProgressUi?,
                    (titleState as p3_2).value as String?,
                    callback as () -> Unit,
                    PlannerHelpers.defaultModifier(modifierCompanion, 1, 2),
                    composer,
                    0,
                    0,
                )
                return
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                val verticalAlignment = k.d2_2.y
                // For kind 3 the fields hold, in order, the day's bundle, its PlannerDayContent,
                // the PlannerStore and the action handler.
                val dayBundle = callback as DayBundle
                val day = planState as PlannerDayContent
                val store = weekState as PlannerStore
                val handler = titleState as PlannerActionHandler
                val composerImpl = composer as b0.z_2
                // Row: measure policy, layout node and its content
                composerImpl.i0(693286680)
                val measurePolicy = n.j1_2.a(n.j_2.a, verticalAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                val keyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = f1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.n(modifierCompanion)
                // Emission only continues when composerImpl.a is a b0.c_2. Any other value ends in
                // e7.x.A0() followed by a thrown NullPointerException.
                if (composerImpl.a !is b0.c_2) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, measurePolicy, f1.g_2.f)
                e7.x.P0(composerImpl, localMap, f1.g_2.e)
                val setKeyHash = f1.g_2.i
                // keyHash is written again when M is set or when K() no longer returns the same
                // hash, and is left alone otherwise.
                if (composerImpl.M || composerImpl.K() != keyHash) {
                    androidx.activity.e_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                }
                i.j_2.u(0, materialized, s2_2(composerImpl), composerImpl, 2058660585)
                // Counts completed blocks against the total. A bundle with 5 blocks, 3 of them
                // with isCompleted set, passes (3, 5) into planner_blocks_label, and an empty
                // bundle gives (0, 0).
                val completedBlocks = dayBundle.blocks.count { it.isCompleted }
                val label = z4.s_2.x0(
                    R.string.planner_blocks_label,
                    arrayOf<Any?>(
                        completedBlocks,
                        dayBundle.blocks.size,
                    ),
                    composerImpl,
                )
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                }
                // The label carries a LayoutWeightElement while the finish button carries none, so
                // the label is the weighted child of the row.
                PlannerComponents.SectionLabel(
                    label,
                    LayoutWeightElement(true),
                    composerImpl,
                    0,
                    0,
                )
                composerImpl.i0(-919941239)
                // The finish button is left out once allBlocksComplete is true. While it is shown,
                // it stays disabled as long as day.completing is set, so it cannot be pressed
                // again while a completion is in progress.
                if (!dayBundle.allBlocksComplete) {
                    // Both accent and onAccent come from the ExtendedColors provided through
                    // AppTheme.localColors at this point in the composition.
                    val colorsLocal: q3_2 = AppTheme.localColors
                    PlannerComponents.ActionButton(
                        R.string.planner_finish_day,
                        (composerImpl.l(colorsLocal) as ExtendedColors).accent,
                        (composerImpl.l(colorsLocal) as ExtendedColors).onAccent,
                        !day.completing,
                        FinishDayAction(store, handler, 0),
                        composerImpl,
                        0,
                        0,
                    )
                }
                // Pairs with the i0 calls that opened the row's groups. Changing one side without
                // the other leaves the groups unbalanced.
                i.j_2.y(composerImpl, false, false, true, false)
                composerImpl.u(false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // Any kind other than 2 and 3 that reaches this method draws an exam card. Its
                // second argument is an AgentComposeLambda of kind 5, built from the Context, e7.w
                // and g5_2 held in the other fields.
                PlannerCards.ExamCard(
                    callback as TeacherExam,
                    AgentComposeLambda(
                        planState as Context,
                        weekState as e7.w,
                        titleState as g5_2,
                        5,
                    ),
                    composer,
                    0,
                )
                // A second element, built from the companion modifier and CardSpacing.gap, is
                // emitted right after each card, with 6 passed as its changed flags.
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifierCompanion, CardSpacing.gap),
                    composer,
                    6,
                )
                return
            }
        }
    }

    /**
     * Dispatches on kind, and each branch casts p1, p2 and p3 to the types it needs. A caller
     * passing arguments of other types gets a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // result starts as the bare companion modifier. Unless the field is focused, has a
                // selection passing l1.d0_2.b and has a visible brush, the incoming modifier is
                // not returned.
                var result: m0.m_2 = m0.j_2.c
                var brushVisible = true
                val modifier = p1 as m0.m_2
                val composer = p2 as b0.i_2
                (p3 as Number).toInt()
                val composerImpl = composer as b0.z_2
                // The remembered slot is compared with a1.n_2.u. Only on that match is an
                // animatable created at 1.0f and stored with v0, so later passes reuse the same
                // instance and its animation state.
                var remembered = j.j_2.c(composerImpl, 1634330012, -492369756)
                if (remembered === a1.n_2.u) {
                    remembered = PlannerCards.createAnimatable(1.0f)
                    composerImpl.v0(remembered)
                }
                composerImpl.u(false)
                val animatable = remembered as j.d_2
                val brush = callback as r0.m_2
                // A brush of type r0.k0_2 whose a equals r0.q_2.g clears brushVisible. That keeps
                // both the blink effect and the drawing modifier off.
                if (brush is r0.k0_2 && brush.a == r0.q_2.g) {
                    brushVisible = false
                }
                val focusState = planState as FieldFocusState
                if (focusState.hasFocus()) {
                    val fieldValue = weekState as r1.c0_2
                    if (l1.d0_2.b(fieldValue.b) && brushVisible) {
                        val selection = l1.d0_2(fieldValue.b)
                        // fieldValue.a and the selection are passed as keys, together with a
                        // BlinkEffect on the remembered animatable.
                        val blink = BlinkEffect(animatable, null)
                        ComposeEffects.launchedEffect(fieldValue.a, selection, blink, composerImpl)
                        result = androidx.compose.ui.draw.a_2.f(
                            modifier,
                            c.d_2(animatable, titleState as r1.p_2, fieldValue, focusState, brush, 1),
                        )
                    }
                }
                composerImpl.u(false)
                return result
            }
            1 -> {
                p1 as b0.c_2
                val slots = p2 as x2_2
                p3 as b0.d0_2
                var state = callback as b0.e1_2?
                if (state == null) {
                    val parentContext = (planState as b0.z_2).b
                    // No reference is expected at this point
                    if (weekState != null) {
                        throw ClassCastException()
                    }
                    state = parentContext.h()
                    if (state == null) {
                        k6_2.S("Could not resolve state for movable content")
                        throw NullPointerException()
                    }
                }
                // The state table is always missing here, so this check throws
                PlannerHelpers.checkNotNullParameter(null, "table")
                k6_2.y0(slots.m <= 0 && slots.o(slots.r + 1) == 1)
                val currentGroup = slots.r
                val currentSlot = slots.h
                val currentSlotEnd = slots.i
                slots.a(1)
                slots.J()
                slots.e()
                throw NullPointerException()
            }
            2 -> {
                // changed arrives boxed in p3 and is turned into an Int before the shared
                // renderContent reads its bits.
                renderContent(p1 as o.c_2, p2 as b0.i_2, (p3 as Number).toInt())
                return Unit
            }
            3 -> {
                renderContent(p1 as o.c_2, p2 as b0.i_2, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                p1 as n.s_2
                val composer = p2 as b0.i_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return Unit
                    }
                }
                val horizontalAlignment = k.d2_2.B
                // For kind 4 the fields hold, in order, the day content, the colour set, the day's
                // bundle and the item to show.
                val day = callback as PlannerDayContent
                val colors = planState as ExtendedColors
                val dayBundle = weekState as DayBundle
                val item = titleState as PlannerDayItem
                val composerImpl = composer as b0.z_2
                // Column: measure policy, layout node and its content
                composerImpl.i0(-483455358)
                val measurePolicy = n.x.a(n.j_2.c, horizontalAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                val keyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = f1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.n(m0.j_2.c)
                if (composerImpl.a !is b0.c_2) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, measurePolicy, f1.g_2.f)
                e7.x.P0(composerImpl, localMap, f1.g_2.e)
                val setKeyHash = f1.g_2.i
                if (composerImpl.M || composerImpl.K() != keyHash) {
                    androidx.activity.e_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                }
                i.j_2.u(0, materialized, s2_2(composerImpl), composerImpl, 2058660585)
                val title = k6_2.d0(day.label)
                // The title uses colour textPrimary and style c of the s7 provided under t7.a.
                val titleStyle = (composerImpl.l(t7.a) as s7).c
                r7.b(
                    title, null, colors.textPrimary, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, 196608, 0, 65498,
                )
                // The block is looked up by id. When no block matches item.blockId, only the title
                // is drawn.
                val block = dayBundle.blocks.firstOrNull { it.id == item.blockId }
                composerImpl.i0(-5036842)
                if (block != null) {
                    val endPage = block.endPage
                    val startPage = block.startPage
                    // The page range is shown only when both ends are set. A block with startPage
                    // 12 and endPage 20 passes (12, 20) into planner_day_pages, while a block
                    // missing either end shows no second line.
                    if (startPage != null && endPage != null) {
                        val pages = z4.s_2.x0(
                            R.string.planner_day_pages,
                            arrayOf<Any?>(startPage ?: 0, endPage ?: 0),
                            composerImpl,
                        )
                        // The page line uses textSecondary and style l, which sets it apart from
                        // the title's textPrimary and style c.
                        val pagesStyle = (composerImpl.l(t7.a) as s7).l
                        r7.b(
                            pages, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, pagesStyle, composerImpl, 0, 0, 65530,
                        )
                    }
                }
                // Same closing sequence as the row in kind 3, here ending the column's groups.
                i.j_2.y(composerImpl, false, false, true, false)
                composerImpl.u(false)
                return Unit
            }
            else -> {
                // Every kind not matched above, including 5 and beyond, is drawn by renderContent,
                // where it falls to the exam card branch.
                renderContent(p1 as o.c_2, p2 as b0.i_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}

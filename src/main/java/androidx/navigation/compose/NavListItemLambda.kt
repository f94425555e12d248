/*
 * Backs four four-argument lambdas chosen by m. m 0 shows the matching back-stack entry. m 1 to 3
 * go through a, which draws one row at a given index from list n: an agent task with two
 * remembered actions, a chat message with an optional stage, or a numbered quiz question. Fields
 * n, o and p change type with m and are cast in place, so the creator must pass values that fit
 * that branch.
 */
package androidx.navigation.compose

import app.quiz.QuestionAction
import app.quiz.QuizUiState
import app.quiz.QuizViewModel
import com.selvidor.app.feature.agent.TaskActionInvoker
import com.selvidor.app.feature.chat.TurnStage
import com.selvidor.app.feature.planner.PlannerComponents
import kotlin.jvm.internal.Lambda
import app.planner.model.AgentTask
import app.planner.model.ChatMessage
import app.planner.model.QuizAnswer
import app.planner.model.QuizQuestion

class p_2(
    val n: Any?,
    val o: Any?,
    val p: Any?,
    val m: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    fun a(itemScope: o.c_2, index: Int, composer: b0.i_2, changed: Int) {
        when (m) {
            1 -> {
                var dirty = changed
                // Bits are filled in only when the caller left them empty: itemScope adds 4 or 2
                // from f, and index adds 32 or 16 from d.
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as b0.z_2).f(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as b0.z_2).d(index)) 32 else 16)
                }
                // With changed = 128 and both checks false, dirty becomes 128 or 2 or 16 = 146,
                // which survives the 0x2db mask and lets H() decide; changed = 0 gives 18, so the
                // row is always drawn.
                if ((dirty and 0x2db) == 146) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // index must lie within n and point to an AgentTask, or the get or the cast
                // throws.
                val task = (n as List<*>)[index] as AgentTask
                val taskChanged = dirty and 0xe
                val composerImpl = composer as b0.z_2
                // Both callbacks are remembered and only rebuilt when their inputs change.
                composerImpl.i0(511388516)
                val primaryCallback = o as (Any?) -> Any?
                val primaryChanged = composerImpl.f(primaryCallback) or composerImpl.f(task)
                var primaryAction: Any? = composerImpl.K()
                val empty = a1.n_2.u
                // A stored value identical to a1.n_2.u means nothing was kept yet, so an invoker
                // is built even when no input changed.
                if (primaryChanged || primaryAction === empty) {
                    primaryAction = TaskActionInvoker(primaryCallback, task, 0)
                    composerImpl.v0(primaryAction)
                }
                composerImpl.u(false)
                val onPrimary = primaryAction as () -> Any?
                composerImpl.i0(511388516)
                val secondaryCallback = p as (Any?) -> Any?
                val secondaryChanged = composerImpl.f(secondaryCallback) or composerImpl.f(task)
                var secondaryAction: Any? = composerImpl.K()
                if (secondaryChanged || secondaryAction === empty) {
                    // The second invoker differs from the first only by its last argument, 1, and
                    // it wires p instead of o to the same task.
                    secondaryAction = TaskActionInvoker(secondaryCallback, task, 1)
                    composerImpl.v0(secondaryAction)
                }
                composerImpl.u(false)
                y3.f_2.i0(task, onPrimary, secondaryAction as () -> Any?, composer, (taskChanged shr 3) and 0xe)
                return
            }
            2 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as b0.z_2).f(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as b0.z_2).d(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                val message = (n as List<*>)[index] as ChatMessage
                val stage = o as TurnStage?
                val activeMessage = p as ChatMessage?
                // The stage is only shown on the message that matches the active one.
                y3.f_2.b0(
                    message,
                    if (activeMessage == null || message.id != activeMessage.id) null else stage,
                    composer,
                    ((dirty and 0xe) shr 3) and 0xe,
                    0,
                )
                return
            }
            else -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as b0.z_2).f(itemScope)) 4 else 2)
                }
                // Here the index bits are folded in inside the test rather than kept in dirty, so
                // the mask sees them but dirty holds only the scope bits.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as b0.z_2).d(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                val question = (n as List<*>)[index] as QuizQuestion
                // Numbering starts at 1, so index 0 is shown as question 1.
                val number = index + 1
                val state = o as QuizUiState
                var selectedIndex: Int? = null
                // A question with no entry in state.answers gets a null selection, and the second
                // lookup below yields empty text when the answer or its text is missing.
                val answer = state.answers[question.id] as QuizAnswer?
                if (answer != null) {
                    selectedIndex = answer.selectedIndex
                }
                val textAnswer = state.answers[question.id] as QuizAnswer?
                val text = textAnswer?.text ?: ""
                val viewModel = p as QuizViewModel
                // The fifth argument is true only until state.submitted is set, and the two
                // QuestionAction values differ only by 0 and 1 on the same view model and
                // question.
                PlannerComponents.QuizQuestionRow(
                    number,
                    question,
                    selectedIndex,
                    text,
                    !state.submitted,
                    QuestionAction(viewModel, question, 0),
                    QuestionAction(viewModel, question, 1),
                    PlannerComponents.listItemModifier(m0.j_2.c, index, 2),
                    composer,
                    64,
                    0,
                )
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (m) {
            0 -> {
                val scope = p1 as i.s_2
                val entry = p2 as b3.l_2
                val composer = p3 as b0.i_2
                // The entry list comes from the navigator state or the given state, depending on the composition local.
                val entries = if ((composer as b0.z_2).l(androidx.compose.ui.platform.t1_2.a) as Boolean) {
                    (n as h_2).b().e.value as List<*>
                } else {
                    (p as b0.p3_2).value as List<*>
                }
                // lastOrNull keeps the last element equal to entry, so with duplicates the one
                // latest in the list is used; when none matches, nothing is drawn.
                val lastEntry = entries.lastOrNull { it == entry } as b3.l_2?
                if (lastEntry != null) {
                    t.b1_2.v(lastEntry, o as j0.d_2, e7.x.X(composer, -1425390790, l.a0_2(13, lastEntry, scope)), composer, 456)
                }
                Unit
            }
            1 -> {
                a(p1 as o.c_2, (p2 as Number).toInt(), p3 as b0.i_2, (p4 as Number).toInt())
                Unit
            }
            2 -> {
                a(p1 as o.c_2, (p2 as Number).toInt(), p3 as b0.i_2, (p4 as Number).toInt())
                Unit
            }
            else -> {
                a(p1 as o.c_2, (p2 as Number).toInt(), p3 as b0.i_2, (p4 as Number).toInt())
                Unit
            }
        }
    }
}

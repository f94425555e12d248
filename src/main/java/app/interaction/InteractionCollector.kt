/*
 * Reacts to each value a flow emits, with kind choosing one of six behaviours that cast the value
 * and the untyped target and scope fields per branch. One branch moves a j.d_2 by launching a
 * coroutine or calling d directly. Another keeps a list of interaction events in a2.d and starts
 * an animation whenever the entry picked from that list changes. Other branches rewrite
 * press-related events before forwarding them, write into two state holders, run an action before
 * forwarding, or send a start command once. Animations are launched as separate coroutines in the
 * scope passed in, so emit does not wait for them.
 */
package app.interaction

import androidx.compose.material3.a1_2
import app.planner.content.i1_2
import app.planner.content.p3_2
import app.lambdas.p1_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import app.interaction.w

// Flow collector shared by several collecting blocks; [kind] selects which one runs.
class InteractionCollector(
    val kind: Int,
    val target: Any,
    val scope: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(a: Any?) {
        when (kind) {
            0 -> {
                val v = (a as q0.c_2).a
                val animatable = target as j.d_2<Any?, *>
                // Launches only when both the current and the new value pass i6.i_2.u0 and their
                // q0.c_2.d results differ; every other case calls d directly with the new value.
                if (i6.i_2.u0((animatable.c() as q0.c_2).a) && i6.i_2.u0(v) &&
                    q0.c_2.d((animatable.c() as q0.c_2).a) != q0.c_2.d(v)
                ) {
                    // The vertical position changed: animate in a new coroutine, otherwise snap.
                    e7.x.E0(scope as e7.w, null, 0, w(animatable, v, null), 3)
                } else {
                    animatable.d(q0.c_2(v))
                }
            }
            1 -> {
                val it = a as m.k_2
                val s = target as y.s_2
                val coroutineScope = scope as e7.w
                // o_2 is handed to s.d along with the scope; p_2 and n_2 pass their a field to
                // s.f; every other type edits the list in a2.d.
                when (it) {
                    is m.o_2 -> s.d(it, coroutineScope)
                    is m.p_2 -> s.f(it.a)
                    is m.n_2 -> s.f(it.a)
                    else -> {
                        val a2 = s.m
                        // h_2, d_2 and b_2 are added; i_2, e_2, c_2 and a_2 remove the entry held
                        // in their a field. Any other type returns without touching the list or
                        // a2.e.
                        when (it) {
                            is m.h_2 -> (a2.d as MutableList<Any?>).add(it)
                            is m.i_2 -> (a2.d as MutableList<Any?>).remove(it.a)
                            is m.d_2 -> (a2.d as MutableList<Any?>).add(it)
                            is m.e_2 -> (a2.d as MutableList<Any?>).remove(it.a)
                            is m.b_2 -> (a2.d as MutableList<Any?>).add(it)
                            is m.c_2 -> (a2.d as MutableList<Any?>).remove(it.a)
                            is m.a_2 -> (a2.d as MutableList<Any?>).remove(it.a)
                            else -> return
                        }
                        // it2 is the entry D2 selects from the updated list, or null, and further
                        // work happens only when it differs from the entry last recorded in a2.e.
                        val it2 = m6.q_2.D2(a2.d as MutableList<Any?>) as m.k_2?
                        if (a2.e != it2) {
                            if (it2 == null) {
                                // The spec depends on the entry being left: the condition is false
                                // only when e is an m.b_2, so e = null or an h_2 gives y.t_2.a,
                                // while a previous b_2 gives the 150 spec.
                                val e = a2.e as m.k_2?
                                val spec: p1_2<Float> =
                                    if (e is m.h_2 || e is m.d_2 || e !is m.b_2) y.t_2.a
                                    else p1_2(150, j.a0_2.c, 2)
                                e7.x.E0(coroutineScope, null, 0, y.x(a2, spec, null), 3)
                            } else {
                                // The target and the spec below both follow it2; an entry that
                                // is none of the three gives 0.0f.
                                val e =
                                    if (it2 is m.h_2) ((a2.b as p3_2<*>).value as y.g_2).c
                                    else if (it2 is m.d_2) ((a2.b as p3_2<*>).value as y.g_2).b
                                    else if (it2 is m.b_2) ((a2.b as p3_2<*>).value as y.g_2).a
                                    else 0.0f
                                // h_2 and any other type use y.t_2.a, while d_2 and b_2 use the 45
                                // spec.
                                val spec: p1_2<Float> =
                                    if (it2 is m.h_2) y.t_2.a
                                    else if (it2 is m.d_2) p1_2(45, j.a0_2.c, 2)
                                    else if (it2 is m.b_2) p1_2(45, j.a0_2.c, 2)
                                    else y.t_2.a
                                e7.x.E0(coroutineScope, null, 0, y.w(a2, e, spec, null), 3)
                            }
                            // Recorded after the launch, so the next emission compares against
                            // this entry.
                            a2.e = it2
                        }
                    }
                }
            }
            2 -> {
                val collector = target as FlowCollector<Any?>
                var it = a as m.k_2
                when (it) {
                    is m.o_2 -> {
                        val a1 = scope as a1_2
                        // Replaces the press with one whose position combines it.a with a1.a
                        // through q0.c_2.e, and stores it under the original event so a later
                        // release or cancel can find it.
                        val press = m.o_2(q0.c_2.e(it.a, a1.a))
                        a1.b.put(it, press)
                        it = press
                    }
                    is m.n_2 -> {
                        // Removing the entry pairs each press with at most one end event; if
                        // nothing was stored, the original event is forwarded unchanged.
                        val start = (scope as a1_2).b.remove(it.a) as m.o_2?
                        if (start != null) {
                            it = m.n_2(start)
                        }
                    }
                    is m.p_2 -> {
                        val start = (scope as a1_2).b.remove(it.a) as m.o_2?
                        if (start != null) {
                            it = m.p_2(start)
                        }
                    }
                }
                // Every event, rewritten or not, is forwarded; types other than o_2, n_2 and p_2
                // pass straight through.
                collector.emit(it)
            }
            3 -> {
                // Each emission overwrites target's value and then sets scope to true; nothing in
                // this branch resets scope.
                val start = a as i5.a_2
                (target as i1_2<Any?>).value = start
                (scope as i1_2<Any?>).value = true
            }
            4 -> {
                val collector = target as FlowCollector<Any?>
                val action = scope as suspend (Any?) -> Unit
                // The action finishes before the value is forwarded, so if it throws, the value is
                // not emitted.
                action(a)
                collector.emit(a)
            }
            else -> emitStart((a as Number).toInt())
        }
    }

    // Sends START once, on the first positive count.
    suspend fun emitStart(count: Int) {
        // The flag lives in the BooleanRef held by target, so the rule holds across every emission
        // sharing that ref; with counts 0, 2, 1 only the 2 sends START.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (scope as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}

/*
 * Runs one of several composable bodies chosen by the integer kind fixed at construction, using
 * the captured, extra, isNested and flags values cast to whatever that branch expects. Four
 * constructors fill the same fields in different argument orders; two of them pin kind to 3 or 11,
 * and the others take it as a parameter. When invoked with a composer and a changed mask, invoke
 * hands both to content. For most kinds, content forwards the fields to another composable
 * function; for kind 1 and the fallback branch it builds the UI inline. If the stored values do
 * not match the types a branch expects, that branch fails at its cast with a ClassCastException.
 */
package app.interaction

import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7

import app.planner.content.i1_2
import app.planner.content.s2_2

import app.compose.lambda2.d2_2

import kotlin.jvm.internal.Lambda

import app.planner.model.LibraryDocument

import app.interaction.v0_2

// Composable content shared by several call sites; [kind] selects which one runs.
class ContentLambda : Lambda<Unit>, Function2<b0.i_2, Int, Unit> {
    /**
     * Branch selector for content; values 0 to 10 have their own case, and 11 or any other value
     * falls to the last branch.
     */
    val kind: Int
    val captured: Any?
    val isNested: Boolean
    /**
     * Second captured value whose type depends on kind, for example a String for kind 1 and a
     * no-argument callback for kinds 2, 4, 6, 7 and 9.
     */
    val extra: Any?
    val flags: Int

    /**
     * Takes kind explicitly; it differs from the last constructor only in argument order and in
     * requiring extra to be a function.
     */
    constructor(captured: Any?, isNested: Boolean, extra: Function<*>, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
        this.isNested = isNested
        this.extra = extra
        this.flags = flags
    }

    /**
     * Fixes kind to 3, whose branch casts captured and extra back to these same types.
     */
    constructor(captured: n5.k_2, extra: g6.a_2, isNested: Boolean, flags: Int) : super(2) {
        this.kind = 3
        this.captured = captured
        this.extra = extra
        this.isNested = isNested
        this.flags = flags
    }

    /**
     * Fixes kind to 11, which no numbered case matches, so content takes the fallback
     * click-handler branch.
     */
    constructor(captured: Function1<*, *>, extra: i1_2<*>, flags: Int, isNested: Boolean) : super(2) {
        this.kind = 11
        this.captured = captured
        this.extra = extra
        this.flags = flags
        this.isNested = isNested
    }

    constructor(isNested: Boolean, captured: Any?, extra: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.isNested = isNested
        this.captured = captured
        this.extra = extra
        this.flags = flags
    }

    /**
     * Dispatches on kind. Forwarding branches pass flags with its lowest bit set, so flags = 4
     * becomes 5 before t.b1_2.i1 receives it.
     */
    fun content(composer: b0.i_2, changed: Int) {
        when (kind) {
            0 -> t.b1_2.M(isNested, captured as w1.k_2, extra as v0_2, composer, t.b1_2.i1(flags or 1))
            1 -> {
                // Only when changed masked with 0xb reads exactly 2 (for example changed = 6) is
                // H() consulted; if it returns true, c0 is called and nothing is emitted.
                if ((changed and 0xb) == 2) {
                    val impl = composer as b0.z_2
                    if (impl.H()) {
                        impl.c0()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.x(
                    androidx.compose.foundation.layout.d_2.f(m0.j_2.c, 1.0f),
                    0.0f,
                    10,
                    1
                )
                val alignment = d2_2.t_3
                val colors = captured as j6.b_2
                val text = extra as String
                val impl = composer as b0.z_2
                // Layout node holding the text, emitted inline.
                val measurePolicy = androidx.activity.e_2.g(impl, 733328855, alignment, false, impl, -1323940314)
                val compositeKeyHash = impl.N
                val localMap = impl.o()
                val factory = f1.g_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.n(modifier)
                // If impl.a is not a b0.c_2, e7.x.A0 is called and an exception is thrown, so
                // nothing below runs.
                if (impl.a !is b0.c_2) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                impl.l0()
                // impl.M chooses between creating the node through factory and calling x0; the
                // same flag also forces the key hash to be written below.
                if (impl.M) {
                    impl.n(factory)
                } else {
                    impl.x0()
                }
                e7.x.P0(impl, measurePolicy, f1.g_2.f)
                e7.x.P0(impl, localMap, f1.g_2.e)
                val setKeyHash = f1.g_2.i
                // The hash is written when impl.M is set or when the value returned by K differs
                // from compositeKeyHash.
                if (impl.M || impl.K() != compositeKeyHash) {
                    androidx.activity.e_2.p(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                i.j_2.u(0, skippableContent, s2_2(impl), impl, 2058660585)
                val style = (impl.l(t7.a) as s7).n
                // The text colour is r0.q_2.c when isNested is true and colors.r otherwise. The
                // mask is (flags and 0xe) or 0x30000, so flags = 0x1F gives 0x3000E.
                r7.b(
                    text,
                    null,
                    if (isNested) r0.q_2.c else colors.r,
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
                    style,
                    impl,
                    flags and 0xe or 0x30000,
                    0,
                    65498
                )
                i.j_2.y(impl, false, true, false, false)
            }
            2 -> y3.f_2.V(captured as LibraryDocument, isNested, extra as () -> Unit, composer, t.b1_2.i1(flags or 1))
            3 -> t.b1_2.c0(captured as n5.k_2, extra as g6.a_2, isNested, composer, t.b1_2.i1(flags or 1))
            4 -> i6.i_2.u(captured as n5.a_2, isNested, extra as () -> Unit, composer, t.b1_2.i1(flags or 1))
            5 -> i6.i_2.a(
                isNested,
                captured as () -> Unit,
                extra as (Any?, Any?) -> Unit,
                composer,
                t.b1_2.i1(flags or 1)
            )
            6 -> y3.f_2.B(captured as n5.u1_2, isNested, extra as () -> Unit, composer, t.b1_2.i1(flags or 1))
            7 -> y3.f_2.N(isNested, captured as () -> Unit, extra as () -> Unit, composer, t.b1_2.i1(flags or 1))
            8 -> z5.y_2.j(
                isNested,
                captured as z5.s0_2,
                extra as (Any?, Any?) -> Unit,
                composer,
                t.b1_2.i1(flags or 1)
            )
            9 -> y3.f_2.f0(captured as q5.b_2, isNested, extra as () -> Unit, composer, t.b1_2.i1(flags or 1))
            10 -> c6.o_2.x(captured as String, isNested, extra as (Any?) -> Unit, composer, t.b1_2.i1(flags or 1))
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as b0.z_2
                    if (impl.H()) {
                        impl.c0()
                        return
                    }
                }
                val onChange = captured as (Any?) -> Unit
                val state = extra as i1_2<*>
                val impl = composer as b0.z_2
                // Click handler is remembered and rebuilt only when the callback or the state changes.
                impl.i0(511388516)
                // Kotlin's or on Booleans does not short-circuit, so both f calls run on every
                // pass.
                val invalid = impl.f(onChange) or impl.f(state)
                var onClick = impl.K()
                // A new handler is built when either input changed or the stored slot holds
                // a1.n_2.u; v0 stores it so later passes reuse it.
                if (invalid || onClick === a1.n_2.u) {
                    onClick = u5.h0_2(onChange, state, 3)
                    impl.v0(onClick)
                }
                impl.u(false)
                // The third argument is the inverse of isNested, and the body is built from
                // z5.i_2(3, isNested).
                t.b1_2.L(
                    onClick as () -> Unit,
                    null,
                    !isNested,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    e7.x.X(impl, -892176626, z5.i_2(3, isNested)),
                    impl,
                    805306368,
                    506
                )
            }
        }
    }

    /**
     * Delegates to content with the same composer and mask.
     */
    override fun invoke(a: b0.i_2, b: Int) {
        content(a, b)
    }
}

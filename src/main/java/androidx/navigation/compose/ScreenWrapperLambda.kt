/*
 * Stores the arguments of one deferred call and replays them when invoked with a composer and a
 * flag. m 0 to 2 call y3.f_2.F with a controller, graph, modifier, alignment and four transition
 * lambdas, and m 3 calls ContentScreens.AppTabShell with eight lambdas. Fields are shared between
 * both shapes and loosely typed, so each one is cast back in a.
 */
package androidx.navigation.compose

import f.ContentScreens
import kotlin.jvm.internal.Lambda

class q_2 : Lambda<Any?>, (Any?, Any?) -> Any? {
    val m: Int
    val n: Any?
    val o: Any?
    val p: Any?
    val q: Any?
    val r: (Any?) -> Any?
    val s: (Any?) -> Any?
    val t_3: Function<*>
    val u: Function<*>
    val v: Int
    val w: Int

    /**
     * Callers of this constructor must pass a mode of 0 to 2, because any other value would send
     * the stored navigation arguments to the AppTabShell casts in a.
     */
    constructor(
        navController: b3.c0_2,
        graph: b3.z_2,
        modifier: m0.m_2,
        contentAlignment: m0.c_2,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        popEnterTransition: (Any?) -> Any?,
        popExitTransition: (Any?) -> Any?,
        changed: Int,
        defaults: Int,
        mode: Int,
    ) : super(2) {
        m = mode
        n = navController
        o = graph
        p = modifier
        q = contentAlignment
        r = enterTransition
        s = exitTransition
        t_3 = popEnterTransition
        u = popExitTransition
        v = changed
        w = defaults
    }

    /**
     * Always sets m to 3; r and s take one argument while the other six take none, and this order
     * matches the AppTabShell call.
     */
    constructor(
        n: () -> Any?,
        o: () -> Any?,
        r: (Any?) -> Any?,
        p: () -> Any?,
        q: () -> Any?,
        t_3: () -> Any?,
        s: (Any?) -> Any?,
        u: () -> Any?,
        v: Int,
        w: Int,
    ) : super(2) {
        m = 3
        this.n = n
        this.o = o
        this.r = r
        this.p = p
        this.q = q
        this.t_3 = t_3
        this.s = s
        this.u = u
        this.v = v
        this.w = w
    }

    /**
     * On every path, v or 1 sets the lowest bit before t.b1_2.i1, so v = 0 becomes 1 and v = 6
     * becomes 7, while w is passed through unchanged.
     */
    fun a(composer: b0.i_2, changed: Int) {
        when (m) {
            0 -> y3.f_2.F(
                n as b3.c0_2, o as b3.z_2, p as m0.m_2, q as m0.c_2, r, s,
                t_3 as (Any?) -> Any?, u as (Any?) -> Any?, composer, t.b1_2.i1(v or 1), w,
            )
            1 -> y3.f_2.F(
                n as b3.c0_2, o as b3.z_2, p as m0.m_2, q as m0.c_2, r, s,
                t_3 as (Any?) -> Any?, u as (Any?) -> Any?, composer, t.b1_2.i1(v or 1), w,
            )
            2 -> y3.f_2.F(
                n as b3.c0_2, o as b3.z_2, p as m0.m_2, q as m0.c_2, r, s,
                t_3 as (Any?) -> Any?, u as (Any?) -> Any?, composer, t.b1_2.i1(v or 1), w,
            )
            else -> ContentScreens.AppTabShell(
                n as () -> Any?, o as () -> Any?, r, p as () -> Any?, q as () -> Any?,
                t_3 as () -> Any?, s, u as () -> Any?, composer, t.b1_2.i1(v or 1), w,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (m) {
            0 -> {
                a(p1 as b0.i_2, (p2 as Number).toInt())
                Unit
            }
            1 -> {
                a(p1 as b0.i_2, (p2 as Number).toInt())
                Unit
            }
            2 -> {
                a(p1 as b0.i_2, (p2 as Number).toInt())
                Unit
            }
            else -> {
                a(p1 as b0.i_2, (p2 as Number).toInt())
                Unit
            }
        }
    }
}

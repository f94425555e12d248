/*
 * Turns an index m into a no-argument navigation action on controller n. invoke always delegates
 * to invoke_2 and returns Unit, and invoke_2 either calls n.k(), clears the stack to a fixed
 * screen through AppNavigation, or moves to a route through b3.q_2.j. Each instance performs one
 * fixed action for its lifetime.
 */
package androidx.navigation.compose

import app.navigation.AppNavigation
import app.navigation.AuthScreen
import app.navigation.MainScreen
import app.navigation.PersonIcon
import kotlin.jvm.internal.Lambda

class o_2(val n: b3.c0_2, val m: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Every branch, including else, runs the same invoke_2 call, so the dispatch on m here
        // does not change the outcome.
        return when (m) {
            0 -> { invoke_2(); Unit }
            1 -> { invoke_2(); Unit }
            2 -> { invoke_2(); Unit }
            3 -> { invoke_2(); Unit }
            4 -> { invoke_2(); Unit }
            5 -> { invoke_2(); Unit }
            6 -> { invoke_2(); Unit }
            7 -> { invoke_2(); Unit }
            8 -> { invoke_2(); Unit }
            9 -> { invoke_2(); Unit }
            10 -> { invoke_2(); Unit }
            11 -> { invoke_2(); Unit }
            12 -> { invoke_2(); Unit }
            13 -> { invoke_2(); Unit }
            14 -> { invoke_2(); Unit }
            15 -> { invoke_2(); Unit }
            16 -> { invoke_2(); Unit }
            17 -> { invoke_2(); Unit }
            18 -> { invoke_2(); Unit }
            19 -> { invoke_2(); Unit }
            20 -> { invoke_2(); Unit }
            21 -> { invoke_2(); Unit }
            22 -> { invoke_2(); Unit }
            23 -> { invoke_2(); Unit }
            24 -> { invoke_2(); Unit }
            25 -> { invoke_2(); Unit }
            26 -> { invoke_2(); Unit }
            27 -> { invoke_2(); Unit }
            28 -> { invoke_2(); Unit }
            else -> { invoke_2(); Unit }
        }
    }

    fun invoke_2() {
        // Several indexes share a target: 1 and 20 both go to MainScreen, 6 and 23 both go to
        // "review", and every index not listed, including any above 28, falls to n.k().
        when (m) {
            0 -> n.k()
            1 -> AppNavigation.navigateClearingStack(n, MainScreen)
            2 -> AppNavigation.navigateClearingStack(n, AuthScreen)
            3 -> b3.q_2.j(n, "notifications", null, 6)
            4 -> b3.q_2.j(n, "agent", null, 6)
            5 -> b3.q_2.j(n, "planner", null, 6)
            6 -> b3.q_2.j(n, "review", null, 6)
            7 -> n.k()
            8 -> n.k()
            9 -> n.k()
            10 -> n.k()
            11 -> n.k()
            12 -> n.k()
            13 -> n.k()
            14 -> n.k()
            15 -> n.k()
            16 -> n.k()
            17 -> n.k()
            18 -> n.k()
            19 -> n.k()
            20 -> AppNavigation.navigateClearingStack(n, MainScreen)
            21 -> n.k()
            22 -> n.k()
            23 -> b3.q_2.j(n, "review", null, 6)
            24 -> n.k()
            25 -> n.k()
            // Unlike the other route calls, this route is read from PersonIcon.route when the
            // action runs.
            26 -> b3.q_2.j(n, PersonIcon.route, null, 6)
            27 -> n.k()
            28 -> n.k()
            else -> n.k()
        }
    }
}

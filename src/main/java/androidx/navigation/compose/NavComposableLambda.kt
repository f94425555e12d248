/*
 * Holds five shared stateless four-argument lambdas, n to r, built with m 0 to 4. m 0 and m 4 go
 * through a, which does nothing for 0 and calls y3.f_2.k for 4. m 1 to 3 go through b, which draws
 * a placeholder list item for 3 and calls merged.i_2.z otherwise.
 */
package androidx.navigation.compose

import com.selvidor.app.feature.planner.PlannerComponents
import f.ContentScreens
import kotlin.jvm.internal.Lambda

class b_2(val m: Int) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    fun a(scope: i.s_2, entry: b3.l_2, composer: b0.i_2) {
        when (m) {
            0 -> return
            else -> {
                y3.f_2.k(0, 31, composer, null, null, null, null, null)
                return
            }
        }
    }

    fun b(itemScope: o.c_2, index: Int, composer: b0.i_2, changed: Int) {
        when (m) {
            1 -> {
                // Skip the item when nothing changed and the composer allows skipping.
                if ((changed and 0x281) == 128) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                merged.i_2.z(composer, 0)
                return
            }
            2 -> {
                // The test is the same as above: 0x281 keeps bits 1, 128 and 512, so changed = 128
                // passes, while 129 or 640 do not.
                if ((changed and 0x281) == 128) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                merged.i_2.z(composer, 0)
                return
            }
            else -> {
                // If changed carries no 0x70 bits, 32 or 16 is added from d(index) first; with
                // changed = 128 and d false that gives 144, which survives the 0x2d1 mask and lets
                // H() decide.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as b0.z_2).d(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // The modifier gets index + 7, so index 0 is passed as 7 and index 3 as 10, unlike
                // the quiz rows in NavListItemLambda, which pass index as is.
                ContentScreens.PlaceholderItem(PlannerComponents.listItemModifier(m0.j_2.c, index + 7, 2), composer, 0, 0)
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only m 0 and m 4 read p1 to p3 as scope, entry and composer, and p4 is then ignored.
        return when (m) {
            0 -> {
                val scope = p1 as i.s_2
                val entry = p2 as b3.l_2
                val composer = p3 as b0.i_2
                a(scope, entry, composer)
                Unit
            }
            1 -> {
                b(p1 as o.c_2, (p2 as Number).toInt(), p3 as b0.i_2, (p4 as Number).toInt())
                Unit
            }
            2 -> {
                b(p1 as o.c_2, (p2 as Number).toInt(), p3 as b0.i_2, (p4 as Number).toInt())
                Unit
            }
            3 -> {
                b(p1 as o.c_2, (p2 as Number).toInt(), p3 as b0.i_2, (p4 as Number).toInt())
                Unit
            }
            else -> {
                val scope = p1 as i.s_2
                val entry = p2 as b3.l_2
                val composer = p3 as b0.i_2
                a(scope, entry, composer)
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val n: b_2 = b_2(0)

        @JvmField
        val o: b_2 = b_2(1)

        @JvmField
        val p: b_2 = b_2(2)

        @JvmField
        val q: b_2 = b_2(3)

        @JvmField
        val r: b_2 = b_2(4)
    }
}

/*
 * Wraps a call to t.b1_2.d0 with fixed n and o, deriving its last argument from p one way for m 0
 * and another way for any other m.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

class m_2(
    val n: j0.d_2,
    val o: (Any?, Any?) -> Any?,
    val p: Int,
    val m: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun a(composer: b0.i_2, changed: Int) {
        when (m) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // The flag is rebuilt from p: p = 896 gives (896 shr 3) and 0x70 = 112, then or 8
                // gives 120.
                t.b1_2.d0(n, o, composer, ((p shr 3) and 0x70) or 8)
                return
            }
            else -> {
                // p or 1 sets the low bit before i1, so p = 6 becomes 7.
                t.b1_2.d0(n, o, composer, t.b1_2.i1(p or 1))
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (m) {
            0 -> {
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

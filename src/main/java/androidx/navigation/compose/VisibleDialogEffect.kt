/*
 * Builds an observer from m, o and n, registers it through m.t.a, then passes m and the observer
 * to j.o0_2 with 9 as the result.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

class j_2(
    val m: b3.l_2,
    val o: List<*>,
    val n: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val observer = `DialogHostKt$PopulateVisibleList$1$1$observer$1`(m, o, n)
        m.t.a(observer)
        return j.o0_2(9, m, observer)
    }
}

/*
 * Produces a value picked by a fixed integer index each time it is invoked, as a no-argument
 * function object. invoke dispatches on the index. Some branches return null, true, false or Unit,
 * and some return an existing field such as k.p0_2.a. The rest build a new object on every call.
 * The companion builds shared instances once, so callers reuse one function object per index
 * instead of making new ones. Any index not listed, such as 29, ends in the else branch.
 */
package app.compose.lambda

import android.graphics.PathMeasure
import android.os.Looper

class ProviderFactory(val index: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? = when (index) {
    0 -> null

    1 -> null

    2 -> null

    3 -> k.p0_2.a

    4 -> k.g2_2()

    5 -> false

    6 -> n.d0_2()

    7 -> null

    8 -> null

    9 -> v.b1_2.b

    10 -> y.d_2.a

    11 -> androidx.compose.material3.f0_2.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 536870911)

    12 -> r0.q_2(r0.q_2.b)

    13 -> true

    14 -> androidx.compose.material3.s3_2(
        androidx.compose.material3.r3_2.a,
        androidx.compose.material3.r3_2.b,
        androidx.compose.material3.r3_2.c,
        androidx.compose.material3.r3_2.d,
        androidx.compose.material3.r3_2.e,
    )

    15 -> x1.d_2(0)

    16 -> z.w.a

    17 -> androidx.compose.material3.s7(
        z.v_2.d, z.v_2.e, z.v_2.f, z.v_2.g, z.v_2.h, z.v_2.i, z.v_2.m, z.v_2.n, z.v_2.o,
        z.v_2.a, z.v_2.b, z.v_2.c, z.v_2.j, z.v_2.k, z.v_2.l,
    )

    // Picks b0.m0_2.m when Looper.getMainLooper() returns a looper and b0.r2_2.m otherwise; the
    // check runs on every invoke, not once.
    18 -> if (Looper.getMainLooper() != null) b0.m0_2.m else b0.r2_2.m

    19 -> j0.h_2(mutableMapOf<Any, Any>())

    20 -> null

    21 -> null

    22 -> r0.h_2(PathMeasure())

    23 -> Unit

    24 -> v0.b_2()

    25 -> v0.f_2()

    26 -> null

    27 -> null

    28 -> f1.d0_2(true, 2)

    else -> mutableMapOf<Any, Any>()
  }

  companion object {
    val nullProvider0 = ProviderFactory(0)

    val nullProvider1 = ProviderFactory(1)

    val nullProvider2 = ProviderFactory(2)

    val applicationProvider = ProviderFactory(3)

    val httpClientProvider = ProviderFactory(4)

    val booleanFalseProvider = ProviderFactory(5)

    val storeProvider = ProviderFactory(6)

    val nullProvider7 = ProviderFactory(7)

    val nullProvider8 = ProviderFactory(8)

    val dispatcherProvider = ProviderFactory(9)

    val sessionProvider = ProviderFactory(10)

    val colorSchemeProvider = ProviderFactory(11)

    val colorProvider = ProviderFactory(12)

    val booleanTrueProvider = ProviderFactory(13)

    val typographyProvider = ProviderFactory(14)

    val sizeProvider = ProviderFactory(15)

    val rippleProvider = ProviderFactory(16)

    val shapesProvider = ProviderFactory(17)

    /**
     * Index 19 wraps a new empty mutable map in j0.h_2 on each invoke, so no two calls share the
     * map.
     */
    val cachedMapProvider = ProviderFactory(19)

    val nullProvider19 = ProviderFactory(20)

    val nullProvider20 = ProviderFactory(21)

    val pathMeasureProvider = ProviderFactory(22)

    val dialogProvider = ProviderFactory(23)

    val viewModelProvider = ProviderFactory(24)

    val dataStoreProvider = ProviderFactory(25)

    val nullProvider26 = ProviderFactory(26)

    val nullProvider27 = ProviderFactory(27)

    /**
     * Index 29 has no branch and takes the else case, returning a new empty mutable map per call.
     */
    val linkedMapProvider = ProviderFactory(29)
  }
}

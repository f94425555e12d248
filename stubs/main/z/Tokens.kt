// Stand-in for Material 3's design tokens under minified names (package z): q_2 = the slider's
// tokens (colour roles, handle shape and width), v_2 = the type scale's text styles, k_2 = the
// small top app bar's container height, w = the default ripple configuration.
package z

import androidx.compose.material3.ColorSchemeKeyTokens
import androidx.compose.material3.s7
import androidx.compose.ui.text.TextStyle

/** SliderTokens: g = handle, j = active tick marks, i = inactive track, l = inactive tick marks, k / f = disabled parts; h = the handle's shape (full), d = its width in dp. */
object q_2 {
    @JvmField val g = ColorSchemeKeyTokens.Primary
    @JvmField val j = ColorSchemeKeyTokens.OnPrimary
    @JvmField val i = ColorSchemeKeyTokens.SurfaceVariant
    @JvmField val l = ColorSchemeKeyTokens.OnSurfaceVariant
    @JvmField val k = ColorSchemeKeyTokens.OnSurface
    @JvmField val f = ColorSchemeKeyTokens.OnSurface
    /** ShapeKeyTokens.CornerFull, as its position among the shape tokens. */
    @JvmField val h: Int = 5
    @JvmField val d: Float = 20f
}

/** TypographyTokens: d/e/f = display, g/h/i = headline, m/n/o = title, a/b/c = body, j/k/l = label (large, medium, small). */
object v_2 {
    private val scale = s7()
    @JvmField val d: TextStyle = scale.a
    @JvmField val e: TextStyle = scale.b
    @JvmField val f: TextStyle = scale.c
    @JvmField val g: TextStyle = scale.d
    @JvmField val h: TextStyle = scale.e
    @JvmField val i: TextStyle = scale.f
    @JvmField val m: TextStyle = scale.g
    @JvmField val n: TextStyle = scale.h
    @JvmField val o: TextStyle = scale.i
    @JvmField val a: TextStyle = scale.j
    @JvmField val b: TextStyle = scale.k
    @JvmField val c: TextStyle = scale.l
    @JvmField val j: TextStyle = scale.m
    @JvmField val k: TextStyle = scale.n
    @JvmField val l: TextStyle = scale.o
}

/** TopAppBarSmallTokens: c = the container height (dp). */
object k_2 {
    @JvmField val c: Float = 64f
}

/** The default ripple configuration (colour from the content, Material's alphas). */
object w {
    @JvmField val a: Any = y.DefaultRippleTheme
}

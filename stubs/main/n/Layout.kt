// Stand-in for Compose foundation's layout classes under their minified names (package n), for
// decompiled callers. Types: y_2 = ColumnScope, s_2 = BoxScope (a = align), e_2 =
// Arrangement.HorizontalOrVertical, r1_2 = WindowInsets, c1_2 = PaddingValues (the real names
// extend these). Statics and objects: j_2 = Arrangement's constants, x = columnMeasurePolicy,
// j1_2 = rowMeasurePolicy, r_2 = Box and its measure policy, h_2 = Arrangement.spacedBy,
// z_2 / l1_2 = Column/RowScopeInstance, u_2 = BoxWithConstraints' scope, t1_2 = windowInsetsPadding.
package n

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

interface y_2

interface s_2 {
    /** align(alignment) */
    fun a(modifier: m0.m_2, alignment: Any?): Modifier
}

interface e_2

interface r1_2

interface c1_2

/** Arrangement's constants in declaration order: Start, End, Top, Bottom, Center, SpaceEvenly, SpaceBetween, SpaceAround. */
object j_2 {
    @JvmField val a: Arrangement.HorizontalOrVertical = Arrangement.Start as Arrangement.HorizontalOrVertical
    @JvmField val b: Arrangement.HorizontalOrVertical = Arrangement.End as Arrangement.HorizontalOrVertical
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.Top as Arrangement.HorizontalOrVertical
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Bottom as Arrangement.HorizontalOrVertical
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object x {
    @JvmStatic fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Any): d1.i0_2 =
        RowColumnMeasurePolicy("column", verticalArrangement, horizontalAlignment)
}

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object j1_2 {
    @JvmStatic fun a(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Any): d1.i0_2 =
        RowColumnMeasurePolicy("row", horizontalArrangement, verticalAlignment)
}

object r_2 {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun c(alignment: Any?, propagateMinConstraints: Boolean, composer: Any): d1.i0_2 = RowColumnMeasurePolicy("box", null, alignment)

    /** Box(modifier). */
    @JvmStatic fun a(modifier: m0.m_2?, composer: Any, changed: Int) {
        (composer as Composer).runComposable { Box((modifier as? Modifier) ?: Modifier) }
    }
}

/** Arrangement.spacedBy(space). */
class h_2(space: Float) : Arrangement.HorizontalOrVertical {
    private val inner = Arrangement.spacedBy(Dp(space))
    override val spacing: Dp get() = inner.spacing
    override fun equals(other: Any?) = other is h_2 && other.spacing == spacing
    override fun hashCode() = spacing.hashCode()
}

object z_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}

object l1_2 {
    @JvmField val a: RowScope = RowScopeInstance
}

/** BoxWithConstraints' scope built from a density and constraints: b() = maxWidth in dp. */
open class u_2(private val densityOf: Any?, private val constraintsValue: Long) {
    private val scale: Float get() = (densityOf as? Density)?.density ?: 1f
    fun b(): Float = Constraints(constraintsValue).maxWidth.let { if (it == Constraints.Infinity) Float.POSITIVE_INFINITY else it / scale }
}

/** windowInsetsPadding(insets). */
object t1_2 {
    @JvmStatic fun a(modifier: m0.m_2?, insets: r1_2): Modifier = ((modifier as? Modifier) ?: Modifier).windowInsetsPadding(insets as WindowInsets)
}

/** Modifier constants: c = width(IntrinsicSize.Max), as menus take it. */
object u0_2 {
    @JvmField val c: Modifier = Modifier.width(androidx.compose.foundation.layout.IntrinsicSize.Max)
}

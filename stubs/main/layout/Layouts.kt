// Stand-in for Compose foundation's layout pieces under the invented names the decompiled code
// gives them (package layout): the Arrangement spellings (HorizontalArrangement, VerticalArrangement,
// Arrangement, Arrangements, SpacedAligned, SpacedArrangement = Arrangement.spacedBy), the row,
// column and box measure policies (j1_2, RowPolicies, ColumnPolicies, BoxPolicies, RowLayout,
// ColumnLayout), BoxLayout.box = Box(modifier), and the ColumnScope spelling. The real-named
// foundation classes do the work (their Arrangement and ColumnScope extend these spellings).
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

interface HorizontalArrangement
interface VerticalArrangement
interface ColumnScope

private typealias RealArrangement = androidx.compose.foundation.layout.Arrangement

/** Arrangement.spacedBy(space), under the names the code constructs. */
open class SpacedAligned(space: Float) :
    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical by RealArrangement.spacedBy(Dp(space))

class SpacedArrangement(space: Float) : SpacedAligned(space)

object Arrangement {
    @JvmField val Top: VerticalArrangement = RealArrangement.Top
    @JvmField val Start: HorizontalArrangement = RealArrangement.Start
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = RealArrangement.Top
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = RealArrangement.Start
}

object Arrangements {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = RealArrangement.Top
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = RealArrangement.Start
    @JvmField val columnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = RealArrangement.Top
    @JvmField val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = RealArrangement.Start
}

private fun policy(kind: String, arrangement: Any?, alignment: Any?): MeasurePolicy =
    androidx.compose.foundation.layout.RowColumnMeasurePolicy(kind, arrangement, alignment)

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object j1_2 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("row", arrangement, alignment)
}

object RowPolicies {
    @JvmStatic fun remember(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("row", arrangement, alignment)
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("row", arrangement, alignment)
}

object ColumnPolicies {
    @JvmStatic fun remember(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("column", arrangement, alignment)
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("column", arrangement, alignment)
}

object BoxPolicies {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun remember(alignment: Any?, propagateMinConstraints: Boolean, composer: Any?): MeasurePolicy = policy("box", null, alignment)
}

object RowLayout {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("row", arrangement, alignment)
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("row", arrangement, alignment)
}

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("column", arrangement, alignment)
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?): MeasurePolicy = policy("column", arrangement, alignment)
}

object BoxLayout {
    /** Box(modifier). */
    @JvmStatic fun box(modifier: Any?, composer: Any?, changed: Int) {
        (composer as Composer).runComposable { Box((modifier as? Modifier) ?: Modifier) }
    }
}

/** The column scope under the name the chat's scope sheet takes it by, and its instance. */
typealias ColumnArea = androidx.compose.foundation.layout.ColumnScope

object ColumnContent {
    @JvmField val instance: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}

// Stand-in for Compose UI's sp helpers under an invented (misleading) holder,
// units.ContentScreens: sp(Int) and spDouble(Double), as packed TextUnits.
package units

import androidx.compose.ui.unit.sp

object ContentScreens {
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
    @JvmStatic fun spDouble(value: Double): Long = value.sp.packedValue
}

// Stand-in for foundation's Arrangement.Horizontal under an invented name (layout.SystemClock2):
// arrange places children of [sizes] within [totalSize] into [outPositions].
package layout

import androidx.compose.ui.unit.LayoutDirection

interface SystemClock2 {
    fun arrange(totalSize: Int, density: unit.Density, layoutDirection: LayoutDirection, sizes: IntArray, outPositions: IntArray)
}

// Stand-in for Compose UI's Density and LayoutDirection under invented names (package unit).
package unit

import androidx.compose.ui.unit.LayoutDirection

interface Density

object Direction {
    @JvmField val Ltr = LayoutDirection.Ltr
    @JvmField val Rtl = LayoutDirection.Rtl
}

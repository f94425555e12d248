// Stand-in for Compose UI's unit types (Android's Compose is not served as jars).
package androidx.compose.ui.unit

interface Density {
    val density: Float
    val fontScale: Float
}

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density

enum class LayoutDirection { Ltr, Rtl }

// Stand-in for Compose UI's Offset(x, y) packing under an invented holder (values.PackedValues).
package values

object PackedValues {
    @JvmStatic fun offset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}

// Stand-in for Compose UI's geometry under invented names (package geometry): Point (the Offset
// value class: a boxed offset with its packed value, and the x/y helpers over packed values),
// SizeMath (Size helpers over packed values), Offset (the boxed offset type), Area and Bounds
// (Rect).
package geometry

import androidx.compose.ui.geometry.Rect

class Point(@JvmField val packed: Long) : Offset {
    val value: Long get() = packed
    override fun equals(other: Any?) = other is Point && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = androidx.compose.ui.geometry.Offset(packed).toString()

    companion object {
        @JvmField val UNSPECIFIED: Long = androidx.compose.ui.geometry.Offset.Unspecified.packedValue
        @JvmField val ZERO: Long = 0L
        @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}

interface Offset

object SizeMath {
    @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    @JvmStatic fun minDimension(packed: Long): Float = minOf(kotlin.math.abs(width(packed)), kotlin.math.abs(height(packed)))
}

typealias Area = Rect

class Bounds(left: Float, top: Float, right: Float, bottom: Float) {
    val rect = Rect(left, top, right, bottom)
}

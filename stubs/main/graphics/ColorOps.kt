// Stand-in for the Compose Color value class as compiled code uses it (minified `graphics.ColorOps`):
// the boxed Color (constructor), and the value class's static members on the packed long:
// equals-impl0, the stability flags, toString-impl.
package graphics

import androidx.compose.ui.graphics.Color

class ColorOps(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorOps && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = asString(value)

    companion object {
        /** The stability flags Compose records for Color (stable). */
        @JvmField val stableFlags: Int = 0

        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b

        @JvmStatic fun asString(value: Long): String = Color(value.toULong()).toString()
    }
}

// Stand-in for Compose UI's Color under an invented name (paint.Color): a boxed packed colour
// and the helpers copyWithAlpha, transparent, white.
package paint

class Color(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        @JvmField val transparent: Long = 0L
        @JvmField val white: Long = r0.q_2.c
        @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = r0.q_2.b(color, alpha)
    }
}

// Stand-in for Compose UI's vector path nodes and defaults under their minified names (package
// v0): j_2 LineTo, k_2 MoveTo, p_2 RelativeLineTo, g_2.b Close, d0_2.a the default fill type.
package v0

import androidx.compose.ui.graphics.vector.PathNode

fun j_2(x: Float, y: Float): PathNode = PathNode.LineTo(x, y)
fun k_2(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)
fun p_2(dx: Float, dy: Float): PathNode = PathNode.RelativeLineTo(dx, dy)

object g_2 {
    @JvmField val b: PathNode = PathNode.Close
}

object d0_2 {
    @JvmField val a: Int = 0
}

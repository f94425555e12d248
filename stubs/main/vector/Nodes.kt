// Stand-in for Compose UI's vector path nodes and defaults under invented names (package vector).
package vector

import androidx.compose.ui.graphics.vector.PathNode

fun MoveTo(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)
fun RelativeMoveTo(dx: Float, dy: Float): PathNode = PathNode.RelativeMoveTo(dx, dy)

/** RelativeArcTo as the decompiled code builds it: the two radii and the horizontal step. */
fun RelativeArcTo(horizontalRadius: Float, verticalRadius: Float, dx: Float): PathNode =
    PathNode.RelativeArcTo(horizontalRadius, verticalRadius, 0f, true, true, dx, 0f)

object VectorDefaults {
    @JvmField val fillType: Int = 0
}

/** A growing stack of nodes (the runtime's MutableVector of Modifier nodes). */
class NodeStack<T>(capacity: Int) {
    private val items = ArrayList<T>(capacity)
    fun add(item: T): Boolean = items.add(item)
    val size: Int get() = items.size
}

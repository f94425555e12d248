// Stand-in for Compose UI's ImageVector.Builder under an invented name (vector.ImageVectorBuilder):
// addPath(builder, nodes, fillType, fill) and build(). v0.d_2 implements it.
package vector

import androidx.compose.ui.graphics.vector.ImageVector

interface ImageVectorBuilder {
    fun b(): ImageVector
    fun build(): ImageVector = b()

    companion object {
        @JvmStatic
        fun addPath(builder: Any?, pathNodes: List<*>, fillType: Int, fill: Any?): Any =
            v0.d_2.a(builder as v0.d_2, pathNodes, fillType, fill)
    }
}

// Stand-in for Compose UI's ImageVector.Builder (minified v0.d_2, which the decompiled Java builds
// with a name): a = addPath$default(builder, nodes, fillType, fill), b = build.
package v0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath

open class d_2(
    private val name: String,
    private val defaultWidth: Float = 24f,
    private val defaultHeight: Float = 24f,
    private val viewportWidth: Float = 24f,
    private val viewportHeight: Float = 24f,
    private val tintColor: Long = 16L,
    private val autoMirror: Boolean = false,
) : vector.ImageVectorBuilder {
    /**
     * This stub keeps only a flat list of paths: unlike the library's ImageVector.Builder, it has
     * no addGroup or clearGroup, so no nested groups can be built.
     */
    private val paths = mutableListOf<VectorPath>()
    private var built = false

    fun add(path: VectorPath) {
        check(!built) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        paths.add(path)
    }

    override fun build(): ImageVector {
        check(!built) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        built = true
        return ImageVector.create(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths.toList(), tintColor, autoMirror)
    }

    override fun b(): ImageVector = build()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(builder: d_2, pathNodes: List<*>, fillType: Int, fill: Any?): d_2 {
            builder.add(VectorPath(pathNodes as List<PathNode>, PathFillType(fillType), fill as Brush?, null, 0f))
            return builder
        }
    }
}

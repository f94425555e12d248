// Stand-in for Compose UI's AndroidPathMeasure (minified r0.h_2): a path measure over Android's.
package r0

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

class h_2(@JvmField val a: android.graphics.PathMeasure) : PathMeasure {
    private var path: Path? = null
    override val length: Float get() = 0f
    override fun setPath(path: Path?, forceClosed: Boolean) { this.path = path }
    override fun getSegment(startDistance: Float, stopDistance: Float, destination: Path, startWithMoveTo: Boolean): Boolean = false
}

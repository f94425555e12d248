// Stand-in for Compose UI's vector PathBuilder under a minified name re-homed in an app package
// (app.planner.content.v1_2): a = the nodes; c curveTo, d curveToRelative, g lineTo, h
// lineToRelative, i moveTo, j moveToRelative, k reflectiveCurveTo, l reflectiveCurveToRelative,
// f horizontalLineToRelative, o verticalLineToRelative, b close.
package app.planner.content

import androidx.compose.ui.graphics.vector.PathNode

class v1_2(capacity: Int) : PathBuilder(capacity) {
    @JvmField val a: MutableList<PathNode> = nodes

    fun b() { close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { curveToRelative(x1, y1, x2, y2, x3, y3) }
    fun f(dx: Float) { horizontalLineToRelative(dx) }
    fun g(x: Float, y: Float) { lineTo(x, y) }
    fun h(dx: Float, dy: Float) { lineToRelative(dx, dy) }
    fun i(x: Float, y: Float) { moveTo(x, y) }
    fun j(dx: Float, dy: Float) { moveToRelative(dx, dy) }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float) { reflectiveCurveTo(x1, y1, x2, y2) }
    fun l(x1: Float, y1: Float, x2: Float, y2: Float) { reflectiveCurveToRelative(x1, y1, x2, y2) }
    fun o(dy: Float) { verticalLineToRelative(dy) }
}

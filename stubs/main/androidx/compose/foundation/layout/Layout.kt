// Stand-in for Compose foundation's layouts (Row, Column, Box, Spacer, BoxWithConstraints, FlowRow)
// and their scopes. Nothing is measured: each layout is a node holding its modifier and its
// children; arrangements and alignments are only carried.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.node.EmitLeaf
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Arrangements in this stub are named markers with no arrange logic, and the layouts emit nodes
 * whose measure policy sizes children but never places them; align, alignByBaseline and
 * matchParentSize add only inert elements, where Compose positions children by all of these.
 */
object Arrangement {
    @Stable
    interface Horizontal : measure.Arrangement, layout.HorizontalArrangement {
        val spacing: Dp get() = 0.dp
    }

    @Stable
    interface Vertical : measure.VerticalArrangement, layout.VerticalArrangement {
        val spacing: Dp get() = 0.dp
    }

    @Stable
    interface HorizontalOrVertical : Horizontal, Vertical, n.e_2 {
        override val spacing: Dp get() = 0.dp
    }

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = "Arrangement#$name"
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedAligned(space, null)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = SpacedAligned(space, alignment)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = SpacedAligned(space, alignment)

    data class SpacedAligned(val space: Dp, val alignment: Any?) : HorizontalOrVertical {
        override val spacing: Dp get() = space
    }

    object Absolute {
        val Left: Horizontal = Named("AbsoluteLeft")
        val Right: Horizontal = Named("AbsoluteRight")
        val Center: Horizontal = Named("AbsoluteCenter")
        val SpaceBetween: Horizontal = Named("AbsoluteSpaceBetween")
        val SpaceEvenly: Horizontal = Named("AbsoluteSpaceEvenly")
        val SpaceAround: Horizontal = Named("AbsoluteSpaceAround")
        fun spacedBy(space: Dp): HorizontalOrVertical = SpacedAligned(space, null)
    }
}

@LayoutScopeMarker
@Immutable
interface RowScope {
    /**
     * Compose requires a weight above zero and throws otherwise; this stub takes any weight, zero
     * or negative included.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then LayoutWeightElement(weight, fill)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = inert("align", alignment)
    fun Modifier.alignByBaseline(): Modifier = inert("alignByBaseline")
}

object RowScopeInstance : RowScope

@LayoutScopeMarker
@Immutable
interface ColumnScope : n.y_2, layout.ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then LayoutWeightElement(weight, fill)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = inert("align", alignment)
}

object ColumnScopeInstance : ColumnScope

@LayoutScopeMarker
@Immutable
interface BoxScope : n.s_2 {
    fun Modifier.align(alignment: Alignment): Modifier = inert("align", alignment)
    override fun a(modifier: m0.m_2, alignment: Any?): Modifier = (modifier as Modifier).align(alignment as Alignment)
    fun Modifier.matchParentSize(): Modifier = inert("matchParentSize")
}

object BoxScopeInstance : BoxScope

@DslMarker
annotation class LayoutScopeMarker

/** The element that weight() adds. */
data class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element {
    /** As R8 left the decompiled callers' constructor: weight 1. */
    constructor(fill: Boolean) : this(1f, fill)
}

/** A row's or column's measure policy: here only what it was made from. */
data class RowColumnMeasurePolicy(val kind: String, val arrangement: Any?, val alignment: Any?) :
    androidx.compose.ui.layout.MeasurePolicy {
    /** Children side by side (row), stacked (column) or on top of each other (box), within the constraints. */
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = if (kind == "row") placeables.sumOf { it.width } else placeables.maxOfOrNull { it.width } ?: 0
        val height = if (kind == "column") placeables.sumOf { it.height } else placeables.maxOfOrNull { it.height } ?: 0
        // The placement block is empty, so no child is placed; each child is measured with the
        // parent's own constraints, and arrangement and alignment play no part.
        return layout(
            width.coerceIn(constraints.minWidth, maxOf(constraints.minWidth, constraints.maxWidth)),
            height.coerceIn(constraints.minHeight, maxOf(constraints.minHeight, constraints.maxHeight)),
        ) {}
    }
}

@Composable
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical): Any =
    RowColumnMeasurePolicy("row", horizontalArrangement, verticalAlignment)

@Composable
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): Any =
    RowColumnMeasurePolicy("column", verticalArrangement, horizontalAlignment)

@Composable
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): Any =
    RowColumnMeasurePolicy("box", null, alignment)

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    EmitNode("row", { it.modifier = modifier; it.measurePolicy = RowColumnMeasurePolicy("row", horizontalArrangement, verticalAlignment) }) {
        RowScopeInstance.content()
    }
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    EmitNode("column", { it.modifier = modifier; it.measurePolicy = RowColumnMeasurePolicy("column", verticalArrangement, horizontalAlignment) }) {
        ColumnScopeInstance.content()
    }
}

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // propagateMinConstraints is ignored here; in Compose it passes the box's minimum constraints
    // on to the children.
    EmitNode("box", { it.modifier = modifier; it.measurePolicy = RowColumnMeasurePolicy("box", null, contentAlignment) }) {
        BoxScopeInstance.content()
    }
}

@Composable
fun Box(modifier: Modifier) {
    EmitLeaf("box") { it.modifier = modifier }
}

@Composable
fun Spacer(modifier: Modifier) {
    EmitLeaf("spacer") { it.modifier = modifier }
}

@Stable
interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
    val minWidth: Dp
    val maxWidth: Dp
    val minHeight: Dp
    val maxHeight: Dp
}

/** The scope BoxWithConstraints gives: a phone-sized space (411 x 891 dp) at the view's density. */
class BoxWithConstraintsScopeImpl(val density: Density, override val constraints: Constraints) : n.u_2(density, constraints.value), BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    private fun toDp(px: Int): Dp = if (px == Constraints.Infinity) Dp.Infinity else Dp(px / density.density)
    override val minWidth: Dp get() = toDp(constraints.minWidth)
    override val maxWidth: Dp get() = toDp(constraints.maxWidth)
    override val minHeight: Dp get() = toDp(constraints.minHeight)
    override val maxHeight: Dp get() = toDp(constraints.maxHeight)
}

/** The constraints a phone screen gives at [density]. */
fun phoneConstraints(density: Density): Constraints =
    Constraints(maxWidth = (411 * density.density).toInt(), maxHeight = (891 * density.density).toInt())

@Composable
fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    val density = androidx.compose.ui.platform.LocalDensity.current
    // contentAlignment and propagateMinConstraints are ignored, and the scope always reports a 411
    // by 891 dp space, whatever constraints the box really gets, while Compose reports the
    // incoming constraints.
    EmitNode("box", { it.modifier = modifier }) {
        BoxWithConstraintsScopeImpl(density, phoneConstraints(density)).content()
    }
}

@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: @Composable FlowRowScope.() -> Unit,
) {
    // There is no wrapping: this stub emits a plain row and ignores both arrangements and
    // maxItemsInEachRow, where Compose moves items onto new rows.
    EmitNode("row", { it.modifier = modifier }) { FlowRowScopeInstance.content() }
}

@Composable
fun FlowColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    maxItemsInEachColumn: Int = Int.MAX_VALUE,
    content: @Composable FlowColumnScope.() -> Unit,
) {
    EmitNode("column", { it.modifier = modifier }) { FlowColumnScopeInstance.content() }
}

interface FlowRowScope : RowScope
interface FlowColumnScope : ColumnScope
object FlowRowScopeInstance : FlowRowScope
object FlowColumnScopeInstance : FlowColumnScope

@RequiresOptIn
annotation class ExperimentalLayoutApi

// Stand-in for Compose UI's layout API (Android's Compose is not served as jars): Layout, measure
// policies, measurables, placeables, layout coordinates, SubcomposeLayout and the layout
// modifiers. Nothing is measured here: a Layout emits a node that keeps its modifier and policy;
// SubcomposeLayout runs its policy during composition (with a phone-sized constraint) so that the
// slots it subcomposes are composed in place; layout callbacks are not called.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.inert
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface IntrinsicMeasurable : measure.IntrinsicMeasurable {
    val parentData: Any?
    fun minIntrinsicWidth(height: Int): Int = 0
    fun maxIntrinsicWidth(height: Int): Int = 0
    fun minIntrinsicHeight(width: Int): Int = 0
    fun maxIntrinsicHeight(width: Int): Int = 0
}

interface Measurable : IntrinsicMeasurable, measure.Measurable {
    fun measure(constraints: Constraints): Placeable
}

interface IntrinsicMeasureScope : Density, measure.LayoutDirectionHolder {
    override val layoutDirection: LayoutDirection
}

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<AlignmentLine, Int>
    fun placeChildren()
}

interface MeasureScope : IntrinsicMeasureScope, d1.l0_2 {
    /**
     * The returned result drops placementBlock and its placeChildren does nothing, unlike Compose,
     * where placeChildren runs the block to place the children.
     */
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int> = emptyMap(),
        placementBlock: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult = object : MeasureResult {
        override val width = width
        override val height = height
        override val alignmentLines = alignmentLines
        override fun placeChildren() {}
    }
}

abstract class AlignmentLine internal constructor(val merger: (Int, Int) -> Int)
class HorizontalAlignmentLine(merger: (Int, Int) -> Int) : AlignmentLine(merger)
class VerticalAlignmentLine(merger: (Int, Int) -> Int) : AlignmentLine(merger)

val FirstBaseline = HorizontalAlignmentLine(::minOf)
val LastBaseline = HorizontalAlignmentLine(::maxOf)

fun interface MeasurePolicy : d1.i0_2, measure.MeasurePolicy, app.planner.layout.MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult

    /**
     * These intrinsic defaults give 0 here, whereas Compose's defaults work them out by running
     * measure on wrapped children.
     */
    fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int = 0
    fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int = 0
    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int = 0
    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int = 0

    /** measure, as the decompiled Java calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun e(scope: Any?, measurables: List<*>, constraints: Long): Any? =
        (scope as MeasureScope).measure(measurables as List<Measurable>, Constraints(constraints))
}

abstract class Placeable : measure.Placeable() {
    var measuredSize: IntSize = IntSize.Zero
        protected set
    open val measuredWidth: Int get() = measuredSize.width
    open val measuredHeight: Int get() = measuredSize.height
    override val width: Int get() = measuredSize.width
    override val height: Int get() = measuredSize.height
    open operator fun get(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE

    /** Placing does nothing here: nothing is drawn. */
    abstract class PlacementScope : measure.PlacementScope, d1.v0_2 {
        open val parentWidth: Int get() = 0
        open val parentLayoutDirection: LayoutDirection get() = LayoutDirection.Ltr
        fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.place(position: IntOffset, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(position: IntOffset, zIndex: Float = 0f) {}
        fun Placeable.placeWithLayer(x: Int, y: Int, zIndex: Float = 0f, layerBlock: Any? = null) {}
        fun Placeable.placeRelativeWithLayer(x: Int, y: Int, zIndex: Float = 0f, layerBlock: Any? = null) {}
    }
}

/** A measurable of a child that was composed but is not measured: it measures to zero. */
class UnmeasuredChild(override val parentData: Any? = null) : Measurable {
    override fun measure(constraints: Constraints): Placeable = ZeroPlaceable(constraints)
}

private class ZeroPlaceable(constraints: Constraints) : Placeable() {
    init {
        measuredSize = IntSize(constraints.minWidth, constraints.minHeight)
    }
}

/** The scope a policy is run in during composition. */
open class CompositionMeasureScope(
    private val densityValue: Density,
    override val layoutDirection: LayoutDirection,
) : MeasureScope {
    override val density: Float get() = densityValue.density
    override val fontScale: Float get() = densityValue.fontScale
}

interface LayoutCoordinates : r1.d0_2, d1.s_2 {
    override fun u(relativeToLocal: Offset): Offset = localToWindow(relativeToLocal)
    val size: IntSize
    val isAttached: Boolean
    val parentLayoutCoordinates: LayoutCoordinates?
    val parentCoordinates: LayoutCoordinates?
    fun localToRoot(relativeToLocal: Offset): Offset = relativeToLocal
    fun localToWindow(relativeToLocal: Offset): Offset = relativeToLocal
    fun windowToLocal(relativeToWindow: Offset): Offset = relativeToWindow
    fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset = Offset.Zero): Offset = relativeToSource
    /**
     * Bounding boxes are always Rect.Zero in this stub; Compose gives the source's bounds in this
     * node's space, clipped when clipBounds is true.
     */
    fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean = true): Rect = Rect.Zero
}

fun LayoutCoordinates.positionInRoot(): Offset = localToRoot(Offset.Zero)
fun LayoutCoordinates.positionInWindow(): Offset = localToWindow(Offset.Zero)
fun LayoutCoordinates.boundsInRoot(): Rect = Rect(positionInRoot(), Size(size.width.toFloat(), size.height.toFloat()))
fun LayoutCoordinates.boundsInWindow(): Rect = Rect(positionInWindow(), Size(size.width.toFloat(), size.height.toFloat()))
/**
 * Parent-relative bounds and position are the root-relative ones here, which in Compose differ
 * whenever the parent is not at the root's origin.
 */
fun LayoutCoordinates.boundsInParent(): Rect = boundsInRoot()
fun LayoutCoordinates.positionInParent(): Offset = positionInRoot()

// Layout composables

@Composable
fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    val composer = currentComposer
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    composer.apply(composer.materialize(modifier), ComposeUiNode.SetModifier)
    content()
    composer.endNode()
}

@Composable
fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    val composer = currentComposer
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    composer.apply(composer.materialize(modifier), ComposeUiNode.SetModifier)
    composer.endNode()
}

fun interface MultiContentMeasurePolicy {
    fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult
}

@Composable
fun MultiMeasureLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) =
    Layout(content, modifier, measurePolicy)

/**
 * The modifier as a node keeps it: composed modifiers (Modifier.composed) are run now, in the
 * composition, as Compose materializes them.
 */
fun Composer.materialize(modifier: Modifier): Modifier {
    if (modifier.all { it !is ComposedModifier }) return modifier
    startReplaceableGroup(0x48ae8da7)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        acc then if (element is ComposedModifier) {
            @Suppress("UNCHECKED_CAST")
            val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
            startReplaceableGroup(0x1d3c7c1b)
            val made = materialize(factory(Modifier, this, 0))
            endReplaceableGroup()
            made
        } else element
    }
    endReplaceableGroup()
    return result
}

/** The composable lambda that sets a node's (materialized) modifier, given the SkippableUpdater. */
fun modifierMaterializerOf(modifier: Modifier): i0.b_2 = i0.b_2(0x2d5d7, MaterializerBlock(modifier))

fun materializerOf(modifier: Modifier): i0.b_2 = modifierMaterializerOf(modifier)

private class MaterializerBlock(private val modifier: Modifier) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(updater: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        c.startReplaceableGroup(509942095)
        c.apply(c.materialize(modifier), ComposeUiNode.SetModifier)
        c.endReplaceableGroup()
    }
}

// Subcomposition

interface SubcomposeSlotReusePolicy : d1.h1_2 {
    fun getSlotsToRetain(slotIds: SlotIdsSet)
    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean

    override fun b(slotIds: d1.g1_2) = getSlotsToRetain(slotIds as SlotIdsSet)
    override fun e(slotId: Any?, reusableSlotId: Any?): Boolean = areCompatible(slotId, reusableSlotId)

    class SlotIdsSet internal constructor(private val set: MutableSet<Any?> = LinkedHashSet()) : d1.g1_2, MutableSet<Any?> by set {
        override fun clear() = set.clear()
    }
}

/**
 * The policy built here ignores maxSlotsToRetainForReuse, keeps no slots and finds none
 * compatible, while Compose's keeps up to that many disposed slots for reuse.
 */
fun SubcomposeSlotReusePolicy(maxSlotsToRetainForReuse: Int): SubcomposeSlotReusePolicy = object : SubcomposeSlotReusePolicy {
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {}
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?) = false
}

open class SubcomposeLayoutState(val slotReusePolicy: d1.h1_2? = null) : layout.LayoutContent {
    constructor(maxSlotsToRetainForReuse: Int) : this(null)
}

interface SubcomposeMeasureScope : MeasureScope, d1.f1_2 {
    fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable>

    @Suppress("UNCHECKED_CAST")
    override fun t0(slotId: Any?, content: Function2<*, *, *>): List<Measurable> =
        subcompose(slotId, content as @Composable () -> Unit)
}

/** The constraint a subcomposing layout is measured with: a phone's screen, 411 x 891 dp. */
fun phoneConstraints(density: Density): Constraints = with(density) {
    val w = androidx.compose.ui.unit.Dp(411f).roundToPx()
    val h = androidx.compose.ui.unit.Dp(891f).roundToPx()
    Constraints(0, w, 0, h)
}

private class SubcomposeScopeImpl(
    private val composer: Composer,
    density: Density,
    layoutDirection: LayoutDirection,
) : CompositionMeasureScope(density, layoutDirection), SubcomposeMeasureScope {
    @Suppress("UNCHECKED_CAST")
    override fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable> {
        // Content is composed inline in the caller's composition, keyed by slotId, and one
        // zero-sized measurable is returned; Compose composes each slot separately and returns one
        // measurable per root node.
        composer.startMovableGroup(0x5c0be, slotId)
        (content as Function2<Composer, Int, Any?>).invoke(composer, 1)
        composer.endMovableGroup()
        return listOf(UnmeasuredChild())
    }
}

@Composable
fun SubcomposeLayout(modifier: Modifier = Modifier, measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult) {
    SubcomposeLayout(remember { SubcomposeLayoutState() }, modifier, measurePolicy)
}

@Composable
fun SubcomposeLayout(
    state: SubcomposeLayoutState,
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult,
) {
    currentComposer.emitSubcompose(modifier) { scope, constraints -> scope.measurePolicy(constraints) }
}

/**
 * Emits a subcomposing layout's node and runs its measure step now, so the slots it subcomposes
 * are composed in place, under a phone-sized constraint.
 */
fun Composer.emitSubcompose(modifier: Modifier, measure: (SubcomposeMeasureScope, Constraints) -> Any?) {
    val density = consume(LocalDensity)
    val direction = consume(LocalLayoutDirection)
    startReusableNode()
    if (inserting) createNode(ComposeUiNode.Constructor) else useNode()
    apply(materialize(modifier), ComposeUiNode.SetModifier)
    measure(SubcomposeScopeImpl(this, density, direction), phoneConstraints(density))
    endNode()
}

/**
 * A measure policy given as a plain function by the decompiled code: a Kotlin lambda takes the
 * boxed Constraints, the decompiled lambda classes take the minified box (x1.a_2).
 */
@Suppress("UNCHECKED_CAST")
internal fun invokePolicy(policy: Function2<*, *, *>, scope: SubcomposeMeasureScope, constraints: Constraints): Any? {
    val f = policy as Function2<Any?, Any?, Any?>
    return try {
        f(scope, constraints)
    } catch (e: ClassCastException) {
        if (e.message?.contains("x1.a_2") != true) throw e
        f(scope, x1.a_2(constraints.value))
    }
}

/** The layout API under its minified holder (androidx.compose.ui.layout.a_2). */
object a_2 {
    /** modifierMaterializerOf, materializerOf */
    @JvmStatic fun n(modifier: m0.m_2?): i0.b_2 = modifierMaterializerOf(modifier as? Modifier ?: Modifier)
    @JvmStatic fun m(modifier: Modifier): i0.b_2 = materializerOf(modifier)

    /** layoutId, onGloballyPositioned */
    @JvmStatic fun l(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)

    /** SubcomposeLayout(state, modifier, measurePolicy) with the composer and flags given. */
    @JvmStatic
    fun b(state: Any?, modifier: Modifier?, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) {
        composer.startRestartGroup(-511989831)
        composer.emitSubcompose(modifier ?: Modifier) { scope, constraints -> invokePolicy(measurePolicy, scope, constraints) }
        composer.endRestartGroup()
    }
}

// Layout modifiers

/** Modifier.layout: the block is a measure step, never run here. */
fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = inert("layout", measure)

class OnGloballyPositionedElement(val onGloballyPositioned: (LayoutCoordinates) -> Unit) : Modifier.Element
class OnSizeChangedElement(val onSizeChanged: (IntSize) -> Unit) : Modifier.Element

/**
 * These callbacks are only stored and never called here; Compose calls onGloballyPositioned after
 * layouts that move the node and onSizeChanged when its size changes.
 */
fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    this then OnGloballyPositionedElement(onGloballyPositioned)
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this then OnSizeChangedElement(onSizeChanged)
fun Modifier.onPlaced(onPlaced: (LayoutCoordinates) -> Unit): Modifier = this then OnGloballyPositionedElement(onPlaced)

data class LayoutIdElement(val layoutId: Any) : Modifier.Element
fun Modifier.layoutId(layoutId: Any): Modifier = this then LayoutIdElement(layoutId)
val Measurable.layoutId: Any? get() = (parentData as? LayoutIdElement)?.layoutId

// Content scale

interface ContentScale {
    fun computeScaleFactor(srcSize: Size, dstSize: Size): Long

    companion object {
        val Crop: ContentScale = Named("Crop")
        val Fit: ContentScale = Named("Fit")
        val FillHeight: ContentScale = Named("FillHeight")
        val FillWidth: ContentScale = Named("FillWidth")
        val Inside: ContentScale = Named("Inside")
        val None: ContentScale = FixedScale(1f)
        val FillBounds: ContentScale = Named("FillBounds")
    }

    private class Named(val name: String) : ContentScale {
        /**
         * Every named scale answers 0L here, whereas Compose computes a ScaleFactor from the two
         * sizes, e.g. Fit with a 200x100 source in 100x100 gives 0.5 on both axes.
         */
        override fun computeScaleFactor(srcSize: Size, dstSize: Size): Long = 0L
        override fun toString() = name
    }
}

data class FixedScale(val value: Float) : ContentScale {
    /**
     * FixedScale also answers 0L here; in Compose it gives ScaleFactor(value, value) whatever the
     * sizes.
     */
    override fun computeScaleFactor(srcSize: Size, dstSize: Size): Long = 0L
}

interface LookaheadScope

interface Remeasurement : layoutnode.LayoutNodeHandle {
    override fun forceRemeasure()
}

// Stand-in for Compose foundation's basic modifiers and composables: background, border, clickable,
// combinedClickable, toggleable, selectable, scrolling, Image, Canvas, BorderStroke, indication.
// Nothing is scrolled, and only a Canvas's draw block is drawn (when the screen is printed); a click or toggle is recorded on the modifier chain for the screen
// stand-in to find, the rest as inert elements.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.inert
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.DescriptionElement
import androidx.compose.ui.node.EmitLeaf
import androidx.compose.ui.node.LongClickElement
import androidx.compose.ui.node.ToggleElement
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = inert("background", color, shape)
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1.0f): Modifier = inert("background", brush, shape)

@Immutable
data class BorderStroke(val width: Dp, val brush: Brush)

fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = inert("border", border, shape)
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = inert("border", width, color, shape)
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = inert("border", width, brush, shape)

/** What draws a press; nothing is drawn here. */
@Stable
interface Indication

object NoIndication : Indication

val LocalIndication = androidx.compose.runtime.staticCompositionLocalOf<Indication> { NoIndication }

fun Modifier.indication(interactionSource: androidx.compose.foundation.interaction.InteractionSource, indication: Indication?): Modifier =
    inert("indication", indication)

/**
 * interactionSource, indication, role and onClickLabel are dropped. Only the handler and enabled
 * go into the ClickElement.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this then ClickElement(onClick, enabled, null)

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this then ClickElement(onClick, enabled, null)

/**
 * onDoubleClick is dropped, whereas Compose calls it on a double tap. A LongClickElement is added
 * only when onLongClick is not null.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = (this then ClickElement(onClick, enabled, null)).let { m -> onLongClick?.let { m then LongClickElement(it) } ?: m }

fun Modifier.combinedClickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick)

fun Modifier.focusable(enabled: Boolean = true, interactionSource: MutableInteractionSource? = null): Modifier = inert("focusable", enabled)
fun Modifier.hoverable(interactionSource: MutableInteractionSource, enabled: Boolean = true): Modifier = inert("hoverable", enabled)

// Scrolling: nothing scrolls, so a scroll state keeps the position it is given.

@Stable
class ScrollState(initial: Int) {
    private val _value = mutableStateOf(initial)
    val value: Int get() = _value.value
    var maxValue: Int = Int.MAX_VALUE
        internal set
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = value < maxValue
    val canScrollBackward: Boolean get() = value > 0
    val interactionSource: MutableInteractionSource = MutableInteractionSource()

    suspend fun scrollTo(value: Int): Float {
        val old = this.value
        _value.value = value.coerceIn(0, maxValue)
        return (this.value - old).toFloat()
    }

    suspend fun animateScrollTo(value: Int, animationSpec: Any? = null) {
        scrollTo(value)
    }

    fun dispatchRawDelta(delta: Float): Float {
        val old = value
        // The delta is truncated toward zero on each call, so deltas below one pixel never move
        // the position. Compose carries the fractional part over to later calls.
        _value.value = (value + delta.toInt()).coerceIn(0, maxValue)
        return (value - old).toFloat()
    }

    suspend fun scrollBy(value: Float): Float = dispatchRawDelta(value)

    companion object {
        // Saver is Unit here, and rememberScrollState uses remember. The position is therefore not
        // saved and restored, unlike Compose, which uses rememberSaveable.
        val Saver: Any = Unit
    }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier =
    inert("verticalScroll", state)

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier =
    inert("horizontalScroll", state)

// Images and drawing.

@Composable
fun Image(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: Any? = null,
) {
    // alignment, contentScale, alpha and colorFilter are ignored. Only the modifier and the
    // description reach the emitted leaf.
    EmitLeaf("image") { it.modifier = modifier; it.contentDescription = contentDescription ?: "" }
}

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: Any? = null,
) {
    EmitLeaf("image") { it.modifier = modifier; it.contentDescription = contentDescription ?: "" }
}

@Composable
fun Image(
    bitmap: androidx.compose.ui.graphics.ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: Any? = null,
    filterQuality: Int = 1,
) {
    EmitLeaf("image") { it.modifier = modifier; it.contentDescription = contentDescription ?: "" }
}

/** A drawing area: the screen runs its draw block when it is printed (see androidx.compose.ui.platform.Drawing). */
@Composable
fun Canvas(modifier: Modifier, onDraw: Any) {
    EmitLeaf("canvas") { it.modifier = modifier; it.onDraw = onDraw }
}

@Composable
fun Canvas(modifier: Modifier, contentDescription: String, onDraw: Any) {
    EmitLeaf("canvas") { it.modifier = modifier; it.contentDescription = contentDescription; it.onDraw = onDraw }
}

@Composable
fun isSystemInDarkTheme(): Boolean {
    val config = androidx.compose.ui.platform.LocalConfiguration.current
    return (config.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
}

@RequiresOptIn
annotation class ExperimentalFoundationApi

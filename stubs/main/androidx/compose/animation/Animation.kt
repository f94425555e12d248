// Stand-in for Compose's animation composables: AnimatedVisibility, AnimatedContent, Crossfade, the
// enter/exit transitions, animateContentSize and animateColorAsState. Nothing animates: content
// shows or hides at once, and AnimatedContent shows its target state.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.jumpTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.inert
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.unit.Dp

/**
 * Records enter and exit transitions as lists of names and composes content straight away, with no
 * spec or duration driving any motion, unlike Compose. AnimatedContent and Crossfade compose only
 * the target state, in a movable group keyed by it, so a new key starts the content afresh.
 */
@Immutable
sealed class EnterTransition {
    abstract val parts: List<String>
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransitionImpl(parts + enter.parts)
    fun c(enter: EnterTransition): EnterTransition = plus(enter)

    companion object {
        val None: EnterTransition = EnterTransitionImpl(emptyList())
        val NONE: EnterTransition get() = None
    }
}

private class EnterTransitionImpl(override val parts: List<String>) : EnterTransition()

@Immutable
sealed class ExitTransition {
    abstract val parts: List<String>
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransitionImpl(parts + exit.parts)
    fun c(exit: ExitTransition): ExitTransition = plus(exit)

    companion object {
        val None: ExitTransition = ExitTransitionImpl(emptyList())
        val NONE: ExitTransition get() = None
    }
}

private class ExitTransitionImpl(override val parts: List<String>) : ExitTransition()

private fun enter(name: String): EnterTransition = EnterTransitionImpl(listOf(name))
private fun exit(name: String): ExitTransition = ExitTransitionImpl(listOf(name))

/**
 * Every spec, alpha, offset and scale argument is ignored; each transition records only its name,
 * where Compose uses them to shape the animation.
 */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = spring(), initialAlpha: Float = 0f): EnterTransition = enter("fadeIn")
fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = spring(), targetAlpha: Float = 0f): ExitTransition = exit("fadeOut")
fun slideIn(animationSpec: FiniteAnimationSpec<Any> = spring(), initialOffset: (Any) -> Any): EnterTransition = enter("slideIn")
fun slideOut(animationSpec: FiniteAnimationSpec<Any> = spring(), targetOffset: (Any) -> Any): ExitTransition = exit("slideOut")
fun slideInHorizontally(animationSpec: FiniteAnimationSpec<Any> = spring(), initialOffsetX: (fullWidth: Int) -> Int = { -it / 2 }): EnterTransition = enter("slideInHorizontally")
fun slideOutHorizontally(animationSpec: FiniteAnimationSpec<Any> = spring(), targetOffsetX: (fullWidth: Int) -> Int = { -it / 2 }): ExitTransition = exit("slideOutHorizontally")
fun slideInVertically(animationSpec: FiniteAnimationSpec<Any> = spring(), initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 }): EnterTransition = enter("slideInVertically")
fun slideOutVertically(animationSpec: FiniteAnimationSpec<Any> = spring(), targetOffsetY: (fullHeight: Int) -> Int = { -it / 2 }): ExitTransition = exit("slideOutVertically")
fun expandIn(animationSpec: FiniteAnimationSpec<Any> = spring(), expandFrom: Alignment = Alignment.BottomEnd, clip: Boolean = true, initialSize: (Any) -> Any = { it }): EnterTransition = enter("expandIn")
fun shrinkOut(animationSpec: FiniteAnimationSpec<Any> = spring(), shrinkTowards: Alignment = Alignment.BottomEnd, clip: Boolean = true, targetSize: (Any) -> Any = { it }): ExitTransition = exit("shrinkOut")
fun expandVertically(animationSpec: FiniteAnimationSpec<Any> = spring(), expandFrom: Alignment.Vertical = Alignment.Bottom, clip: Boolean = true, initialHeight: (fullHeight: Int) -> Int = { 0 }): EnterTransition = enter("expandVertically")
fun shrinkVertically(animationSpec: FiniteAnimationSpec<Any> = spring(), shrinkTowards: Alignment.Vertical = Alignment.Bottom, clip: Boolean = true, targetHeight: (fullHeight: Int) -> Int = { 0 }): ExitTransition = exit("shrinkVertically")
fun expandHorizontally(animationSpec: FiniteAnimationSpec<Any> = spring(), expandFrom: Alignment.Horizontal = Alignment.End, clip: Boolean = true, initialWidth: (fullWidth: Int) -> Int = { 0 }): EnterTransition = enter("expandHorizontally")
fun shrinkHorizontally(animationSpec: FiniteAnimationSpec<Any> = spring(), shrinkTowards: Alignment.Horizontal = Alignment.End, clip: Boolean = true, targetWidth: (fullWidth: Int) -> Int = { 0 }): ExitTransition = exit("shrinkHorizontally")
fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = spring(), initialScale: Float = 0f, transformOrigin: Any? = null): EnterTransition = enter("scaleIn")
fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = spring(), targetScale: Float = 0f, transformOrigin: Any? = null): ExitTransition = exit("scaleOut")

enum class EnterExitState { PreEnter, Visible, PostExit }

interface AnimatedVisibilityScope : i.g0_2 {
    val transition: Transition<EnterExitState>
    fun Modifier.animateEnterExit(enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(), label: String = "animateEnterExit"): Modifier =
        inert("animateEnterExit")
}

class AnimatedVisibilityScopeImpl(override val transition: Transition<EnterExitState>) : AnimatedVisibilityScope, i.h0_2 {
    /** Its content's target size (packed IntSize). */
    override val a: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(0L)
}

interface AnimatedContentScope : AnimatedVisibilityScope

class AnimatedContentScopeImpl(private val scope: AnimatedVisibilityScope) : AnimatedContentScope, AnimatedVisibilityScope by scope {
    /** From the minified spelling of the visibility scope (i.g0_2), which every AnimatedVisibilityScope is. */
    constructor(scope: i.g0_2) : this(scope as AnimatedVisibilityScope)
}

@Immutable
class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition, targetContentZIndex: Float = 0f, val sizeTransform: SizeTransform? = SizeTransform()) {
    var targetContentZIndex: Float = targetContentZIndex

    /** With defaults: bit 2 = zIndex, bit 3 = sizeTransform not passed. */
    constructor(enter: EnterTransition, exit: ExitTransition, zIndex: Float, mask: Int) :
        this(enter, exit, if (mask and 4 != 0) 0f else zIndex, SizeTransform())
}

interface SizeTransform

private class SizeTransformImpl(val clip: Boolean) : SizeTransform

fun SizeTransform(clip: Boolean = true, sizeAnimationSpec: (Any, Any) -> FiniteAnimationSpec<Any> = { _, _ -> spring() }): SizeTransform = SizeTransformImpl(clip)

infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)
infix fun EnterTransition.with(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)
infix fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform =
    ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex, sizeTransform)

interface AnimatedContentTransitionScope<S> : Transition.Segment<S>, transition.TransitionScope {
    override fun initialState(): Any? = initialState
    override fun targetState(): Any? = targetState

    infix fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform =
        ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex, sizeTransform)

    fun slideIntoContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<Any> = spring(), initialOffset: (offsetForFullSlide: Int) -> Int = { it }): EnterTransition =
        enter("slideIntoContainer")
    fun slideOutOfContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<Any> = spring(), targetOffset: (offsetForFullSlide: Int) -> Int = { it }): ExitTransition =
        exit("slideOutOfContainer")

    enum class SlideDirection { Left, Right, Up, Down, Start, End }
}

private class AnimatedContentTransitionScopeImpl<S>(override val initialState: S, override val targetState: S) : AnimatedContentTransitionScope<S>, i.y_2 {
    override val d: MutableMap<Any?, Any?> = mutableMapOf()
}

/**
 * The transition stays in Visible, so content never sees PreEnter or PostExit as in Compose.
 */
private fun visibleScope(): AnimatedVisibilityScope =
    AnimatedVisibilityScopeImpl(Transition(EnterExitState.Visible, "AnimatedVisibility"))

@Composable
fun AnimatedVisibilityContent(visible: Boolean, modifier: Modifier, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // When visible turns false the content leaves at once; Compose keeps it composed until the
    // exit transition ends.
    if (visible) {
        val scope = visibleScope()
        EmitNode("layout", { it.modifier = modifier }) { scope.content() }
    }
}

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibilityContent(visible, modifier, content)

@Composable
fun RowScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandHorizontally(),
    exit: ExitTransition = fadeOut() + shrinkHorizontally(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibilityContent(visible, modifier, content)

@Composable
fun ColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibilityContent(visible, modifier, content)

@Composable
fun AnimatedVisibility(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = fadeOut() + shrinkOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // currentState jumps straight to targetState; in Compose it reaches the target only when the
    // animation ends.
    visibleState.currentState = visibleState.targetState
    AnimatedVisibilityContent(visibleState.targetState, modifier, content)
}

/**
 * Reads only the target state; Compose also keeps content shown while the current state is still
 * visible.
 */
@Composable
fun <T> Transition<T>.AnimatedVisibility(
    visible: (T) -> Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibilityContent(visible(targetState), modifier, content)

/** Shows [targetState]'s content, keyed by the state, so a new state starts afresh. */
@Composable
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    // transitionSpec and contentAlignment are never used, and outgoing content is not kept during
    // a change as Compose keeps it.
    val scope = AnimatedContentScopeImpl(visibleScope())
    EmitNode("layout", { it.modifier = modifier }) {
        currentComposer.startMovableGroup(-2000, contentKey(targetState))
        scope.content(targetState)
        currentComposer.endMovableGroup()
    }
}

@Composable
fun <S> Transition<S>.AnimatedContent(
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart,
    contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) = AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, "AnimatedContent", contentKey, content)

@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = spring(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit,
) {
    // Only the target content is composed; the old one is dropped at once instead of fading out.
    EmitNode("layout", { it.modifier = modifier }) {
        currentComposer.startMovableGroup(-2001, targetState)
        content(targetState)
        currentComposer.endMovableGroup()
    }
}

/**
 * contentKey is ignored: the group is keyed by the target state itself, where Compose keys the
 * crossfade by contentKey.
 */
@Composable
fun <T> Transition<T>.Crossfade(
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = spring(),
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit,
) = Crossfade(targetState, modifier, animationSpec, "Crossfade", content)

/**
 * Returns an inert modifier: size changes apply at once and finishedListener is never called,
 * unlike Compose.
 */
fun Modifier.animateContentSize(animationSpec: FiniteAnimationSpec<Any> = spring(), finishedListener: ((Any, Any) -> Unit)? = null): Modifier =
    inert("animateContentSize")

@Composable
fun animateColorAsState(
    targetValue: Color,
    animationSpec: AnimationSpec<Color> = spring(),
    label: String = "ColorAnimation",
    finishedListener: ((Color) -> Unit)? = null,
): State<Color> = jumpTo(targetValue, finishedListener)

@RequiresOptIn
annotation class ExperimentalAnimationApi

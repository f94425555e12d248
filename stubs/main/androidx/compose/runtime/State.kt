// Stand-in for the Compose runtime's state, composition locals and effects (Android's Compose is
// not served as jars). A state write asks every live composition to recompose from its root.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

interface State<out T> : b0.p3_2<T>, app.planner.content.p3_2<T>, app.planner.content.ComposeState<T>,
    runtime.StateValue<T>, state.ReadableBox<T> {
    override val value: T
}

interface MutableState<T> : State<T>, b0.i1_2<T>, app.planner.content.i1_2<T>, app.planner.content.MutableState<T>,
    runtime.MutableValue<T>, state.MutableBox<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

interface SnapshotMutableState<T> : MutableState<T>, app.planner.content.SnapshotMutableState<T> {
    override var value: T
    val policy: SnapshotMutationPolicy<T>
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

private object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

private object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

private object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEqualityPolicy as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>

/** The one state class; a changed value asks the live compositions to recompose. */
open class SnapshotMutableStateImpl<T>(
    initial: T,
    override val policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
) : SnapshotMutableState<T>, k0.r_2 {
    private var current: T = initial
    override fun b(): Any = policy
    override var value: T
        get() = current
        set(newValue) {
            if (!policy.equivalent(current, newValue)) {
                current = newValue
                b0.z_2.stateChanged()
            }
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
    override fun toString() = "MutableState(value=$current)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/**
 * Runs calculation on every read and caches nothing, whereas the library's derived state keeps its
 * result until a state it read changes.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

/**
 * The policy is dropped here; the library uses it to decide whether a recomputed result counts as
 * a change.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(calculation)

/** Emits the block's value now and again after every state write, when it changed. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val writes = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)
    val listener: () -> Unit = { writes.trySend(Unit) }
    b0.z_2.addStateListener(listener)
    try {
        emit(block())
        for (ignored in writes) emit(block())
    } finally {
        b0.z_2.removeStateListener(listener)
    }
}.distinctUntilChanged()

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }

// Composition locals

abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    val current: T
        @ReadOnlyComposable @Composable get() = currentComposer.consume(this)

    internal val defaultValue: T by lazy(defaultFactory)
}

open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value, true)
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value, false)
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T, val canOverride: Boolean) : runtime.ProvidedValue, feed.FeedEntry

/** The default a local answers with outside any provider. */
fun <T> defaultValueOf(local: CompositionLocal<T>): T = local.defaultValue

/**
 * The policy is ignored, and the result is the same kind of local that staticCompositionLocalOf
 * gives. The library's compositionLocalOf builds a distinct local whose changes recompose only the
 * places that read it.
 */
fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T,
): ProvidableCompositionLocal<T> = newLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = newLocal(defaultFactory)

/** A local of the most derived spelling (app.planner.content.ComposeStyleKey), so every cast holds. */
@Suppress("UNCHECKED_CAST")
private fun <T> newLocal(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    app.planner.content.ComposeStyleKey(defaultFactory) as ProvidableCompositionLocal<T>

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.startProviders(values)
    content()
    currentComposer.endProviders()
}

@Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.startProvider(value)
    content()
    currentComposer.endProvider()
}

// Effects

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null
    override fun onRemembered() {
        onDispose = DisposableEffectScope().effect()
    }
    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }
    override fun onAbandoned() {}
}

private class LaunchedEffectImpl(
    private val context: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private val scope = CoroutineScope(context)
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = task)
    }
    override fun onForgotten() {
        job?.cancel()
        job = null
    }
    override fun onAbandoned() = onForgotten()
}

/** A scope that lives as long as its place in the composition. */
class RememberedCoroutineScope(private val context: CoroutineContext) : CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext by lazy { context + Job() }
    override fun onRemembered() {}
    override fun onForgotten() = coroutineContext.cancel()
    override fun onAbandoned() = onForgotten()
}

@Composable
fun SideEffect(effect: () -> Unit) {
    currentComposer.recordSideEffect(effect)
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1, key2) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1, key2, key3) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(*keys) { DisposableEffectImpl(effect) }
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val context = currentComposer.applyCoroutineContext
    remember(key1) { LaunchedEffectImpl(context, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val context = currentComposer.applyCoroutineContext
    remember(key1, key2) { LaunchedEffectImpl(context, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) {
    val context = currentComposer.applyCoroutineContext
    remember(key1, key2, key3) { LaunchedEffectImpl(context, block) }
}

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val context = currentComposer.applyCoroutineContext
    remember(*keys) { LaunchedEffectImpl(context, block) }
}

/** The remembered effect objects, for the minified spellings that build them by hand. */
fun launchedEffectOf(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): RememberObserver =
    LaunchedEffectImpl(context, block)

fun disposableEffectOf(effect: DisposableEffectScope.() -> DisposableEffectResult): RememberObserver =
    DisposableEffectImpl(effect)

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val context = currentComposer.applyCoroutineContext
    // A Job inside getContext() is overridden by the new Job the scope adds. The library instead
    // hands back a scope whose job has already failed with IllegalArgumentException.
    return remember { RememberedCoroutineScope(context + getContext()) }
}

@Composable
fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(key1) { ProduceStateScopeImpl(result, coroutineContext).producer() }
    return result
}

@Composable
fun <T> produceState(initialValue: T, key1: Any?, key2: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(key1, key2) { ProduceStateScopeImpl(result, coroutineContext).producer() }
    return result
}

@Composable
fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) { ProduceStateScopeImpl(result, coroutineContext).producer() }
    return result
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

private class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val flow = this
    return produceState(initial, flow, context) {
        if (context == EmptyCoroutineContext) flow.collect { value = it }
        else kotlinx.coroutines.withContext(context) { flow.collect { value = it } }
    }
}

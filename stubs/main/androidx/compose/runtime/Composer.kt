// Stand-in for the Compose runtime's Composer API (Android's Compose is not served as jars): what
// the Compose compiler plugin calls, and the helpers that composable code reaches it through.
// The one implementation is b0.z_2.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RecomposeScope {
    fun invalidate()
}

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

interface Applier<N> : app.planner.content.Applier<N>, uistate.NodeApplier, b0.c_2 {
    val current: N
}

interface CompositionLocalMap : app.planner.content.u1_2 {
    operator fun <T> get(key: CompositionLocal<T>): T
}

abstract class CompositionContext

interface Composer : b0.i_2, app.planner.content.Composer, runtime.ComposeContext, runtime.ComposerHandle, state.GroupComposer {
    override val applier: Applier<*>
    override val inserting: Boolean
    override val skipping: Boolean
    override val defaultsInvalid: Boolean
    override val recomposeScope: RecomposeScope?
    override val recomposeScopeIdentity: Any?
    override val compoundKeyHash: Int
    override val currentCompositionLocalMap: CompositionLocalMap
    override val applyCoroutineContext: CoroutineContext
    override val currentMarker: Int

    override fun startReplaceableGroup(key: Int)
    override fun endReplaceableGroup()
    override fun startReplaceGroup(key: Int)
    override fun endReplaceGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?)
    override fun endMovableGroup()
    override fun startDefaults()
    override fun endDefaults()
    override fun startRestartGroup(key: Int): Composer
    override fun endRestartGroup(): ScopeUpdateScope?
    override fun startReusableGroup(key: Int, dataKey: Any?)
    override fun endReusableGroup()
    override fun disableReusing()
    override fun enableReusing()
    override fun skipToGroupEnd()
    override fun skipCurrentGroup()
    override fun endToMarker(marker: Int)
    override fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean

    override fun startNode()
    override fun startReusableNode()
    override fun <T> createNode(factory: () -> T)
    override fun useNode()
    override fun endNode()
    override fun <V, T> apply(value: V, block: T.(V) -> Unit)

    override fun joinKey(left: Any?, right: Any?): Any
    override fun rememberedValue(): Any?
    override fun updateRememberedValue(value: Any?)
    override fun changed(value: Any?): Boolean
    override fun changed(value: Boolean): Boolean
    override fun changed(value: Char): Boolean
    override fun changed(value: Byte): Boolean
    override fun changed(value: Short): Boolean
    override fun changed(value: Int): Boolean
    override fun changed(value: Float): Boolean
    override fun changed(value: Long): Boolean
    override fun changed(value: Double): Boolean
    override fun changedInstance(value: Any?): Boolean

    override fun startProviders(values: Array<out ProvidedValue<*>>)
    override fun endProviders()
    override fun startProvider(value: ProvidedValue<*>)
    override fun endProvider()
    override fun <T> consume(key: CompositionLocal<T>): T
    override fun buildContext(): CompositionContext
    override fun recordSideEffect(effect: () -> Unit)
    override fun collectParameterInformation()

    companion object {
        /** The empty-slot marker (minified spelling a0.b_2, read as a1.n_2.u). */
        val Empty: Any = a0.b_2(0)
    }
}

val currentComposer: Composer
    @ReadOnlyComposable @Composable get() { throw NotImplementedError("Implemented as an intrinsic") }

@ComposeCompilerApi
inline fun <T> Composer.cache(invalid: Boolean, block: @DisallowComposableCalls () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return rememberedValue().let {
        if (invalid || it === Composer.Empty) {
            val value = block()
            updateRememberedValue(value)
            value
        } else it
    } as T
}

/**
 * Source information is dropped here, unlike the runtime, which records it through the composer
 * for tooling. The two marker calls below do nothing either.
 */
fun sourceInformation(composer: Composer, sourceInformation: String) {}
fun sourceInformationMarkerStart(composer: Composer, key: Int, sourceInformation: String) {}
fun sourceInformationMarkerEnd(composer: Composer) {}
/**
 * Always false, unlike the runtime, which reports whether a composition tracer is installed. The
 * trace event calls below never record anything.
 */
fun isTraceInProgress(): Boolean = false
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}
fun traceEventEnd() {}

/** Carries the changed flags of a restarted call: the "same" bits become "unknown". */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 0b01001001_00100100_10010010_01001001
    val highBits = flags and 0b10010010_01001001_00100100_10010010.toInt()
    return (flags and 0b00100100_10010010_01001001_00100100.inv()) or
        (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

@Composable
inline fun <T> remember(crossinline calculation: @DisallowComposableCalls () -> T): T =
    currentComposer.cache(false, calculation)

@Composable
inline fun <T> remember(key1: Any?, crossinline calculation: @DisallowComposableCalls () -> T): T =
    currentComposer.cache(currentComposer.changed(key1), calculation)

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, crossinline calculation: @DisallowComposableCalls () -> T): T =
    currentComposer.cache(currentComposer.changed(key1) or currentComposer.changed(key2), calculation)

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, crossinline calculation: @DisallowComposableCalls () -> T): T =
    currentComposer.cache(
        currentComposer.changed(key1) or currentComposer.changed(key2) or currentComposer.changed(key3),
        calculation,
    )

@Composable
inline fun <T> remember(vararg keys: Any?, crossinline calculation: @DisallowComposableCalls () -> T): T {
    var invalid = false
    for (key in keys) invalid = invalid or currentComposer.changed(key)
    return currentComposer.cache(invalid, calculation)
}

/**
 * Just runs block, unlike Compose, whose key wraps block in a movable group keyed by the keys. In
 * Compose, that group lets the block's state follow its keys when items move.
 */
@Composable
inline fun <T> key(vararg keys: Any?, block: @Composable () -> T): T = block()

/**
 * A missing scope throws NullPointerException here, where the runtime throws
 * IllegalStateException.
 */
@Composable
fun currentRecomposeScope(): RecomposeScope = currentComposer.recomposeScope!!

val currentCompositeKeyHash: Int
    @Composable get() = currentComposer.compoundKeyHash

/**
 * Runs composable [content] with this composer, from code that holds the composer by hand (the
 * minified spellings, which take the composer and the changed flags as plain arguments).
 */
fun Composer.runComposable(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(this, 1)
}

/** The same, for a composable that returns a value. */
fun <T> Composer.callComposable(content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as Function2<Composer, Int, T>).invoke(this, 1)
}

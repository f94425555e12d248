// Stand-in for the Compose runtime's node-emitting API: Updater, SkippableUpdater, ComposeNode,
// ReusableComposeNode, invalidApplier, and the primitive-valued states.
package androidx.compose.runtime

@JvmInline
value class Updater<T>(val composer: Composer) {
    fun set(value: Int, block: T.(value: Int) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    fun <V> set(value: V, block: T.(value: V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * This is the same as set here, so block also runs while the node is being inserted. The
     * library's update stores the value then but skips block when inserting, which leaves the
     * first application to set or init.
     */
    fun <V> update(value: V, block: T.(value: V) -> Unit) = set(value, block)

    fun init(block: T.() -> Unit) {
        if (composer.inserting) composer.apply<Unit, T>(Unit) { block() }
    }

    fun reconcile(block: T.() -> Unit) {
        composer.apply<Unit, T>(Unit) { block() }
    }
}

@JvmInline
value class SkippableUpdater<T>(val composer: Composer) {
    inline fun update(block: Updater<T>.() -> Unit) {
        composer.startReplaceableGroup(0x1e65194f)
        Updater<T>(composer).block()
        composer.endReplaceableGroup()
    }
}

fun invalidApplier(): Nothing = error("Invalid applier")

@Composable
inline fun <T : Any, reified E : Applier<*>> ComposeNode(noinline factory: () -> T, update: @DisallowComposableCalls Updater<T>.() -> Unit) {
    // The reified applier type E is never checked here. The library's ComposeNode first calls
    // invalidApplier when the current applier is not an E, and the same holds for the three
    // overloads below.
    currentComposer.startNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ComposeNode(
    noinline factory: () -> T,
    update: @DisallowComposableCalls Updater<T>.() -> Unit,
    content: @Composable () -> Unit,
) {
    currentComposer.startNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    content()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ReusableComposeNode(noinline factory: () -> T, update: @DisallowComposableCalls Updater<T>.() -> Unit) {
    currentComposer.startReusableNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ReusableComposeNode(
    noinline factory: () -> T,
    update: @DisallowComposableCalls Updater<T>.() -> Unit,
    content: @Composable () -> Unit,
) {
    currentComposer.startReusableNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    content()
    currentComposer.endNode()
}

@Composable
inline fun ReusableContent(key: Any?, content: @Composable () -> Unit) {
    currentComposer.startReusableGroup(207, key)
    content()
    currentComposer.endReusableGroup()
}

// Primitive states

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(value) { intValue = value }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(value) { floatValue = value }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(value) { longValue = value }
}

private class IntStateImpl(initial: Int) : SnapshotMutableStateImpl<Int>(initial), MutableIntState {
    override var intValue: Int
        get() = super<SnapshotMutableStateImpl>.value
        set(v) { super<SnapshotMutableStateImpl>.value = v }
    override var value: Int
        get() = intValue
        set(v) { intValue = v }
}

private class FloatStateImpl(initial: Float) : SnapshotMutableStateImpl<Float>(initial), MutableFloatState {
    override var floatValue: Float
        get() = super<SnapshotMutableStateImpl>.value
        set(v) { super<SnapshotMutableStateImpl>.value = v }
    override var value: Float
        get() = floatValue
        set(v) { floatValue = v }
}

private class LongStateImpl(initial: Long) : SnapshotMutableStateImpl<Long>(initial), MutableLongState {
    override var longValue: Long
        get() = super<SnapshotMutableStateImpl>.value
        set(v) { super<SnapshotMutableStateImpl>.value = v }
    override var value: Long
        get() = longValue
        set(v) { longValue = v }
}

fun mutableIntStateOf(value: Int): MutableIntState = IntStateImpl(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = FloatStateImpl(value)
fun mutableLongStateOf(value: Long): MutableLongState = LongStateImpl(value)
/**
 * Gives a plain MutableState<Double>, where the library returns a MutableDoubleState with a
 * doubleValue property.
 */
fun mutableDoubleStateOf(value: Double): MutableState<Double> = mutableStateOf(value)

operator fun IntState.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: Int) { intValue = value }
operator fun FloatState.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: Float) { floatValue = value }
operator fun LongState.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): Long = longValue
operator fun MutableLongState.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: Long) { longValue = value }

fun <T> mutableStateListOf(): androidx.compose.runtime.snapshots.SnapshotStateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList()
fun <T> mutableStateListOf(vararg elements: T): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(elements) }
fun <T> Collection<T>.toMutableStateList(): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(this) }
fun <K, V> mutableStateMapOf(): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap()
fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>().also { it.putAll(pairs) }

/**
 * Returns content unchanged, so remembered state inside it stays tied to each call site. The
 * library's movable content carries that state along when the content is called at a new place.
 */
@Composable
fun <T> movableContentOf(content: @Composable () -> Unit): @Composable () -> Unit = content

@Composable
fun rememberCompositionContext(): CompositionContext = currentComposer.buildContext()

/** Runs [block]; this stand-in has no snapshots, every write is visible at once. */
object Snapshot {
    fun <T> withMutableSnapshot(block: () -> T): T = block()
    fun sendApplyNotifications() {}
    fun <T> withoutReadObservation(block: () -> T): T = block()
}

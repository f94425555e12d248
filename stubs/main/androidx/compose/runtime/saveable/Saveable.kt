// Stand-in for the Compose runtime's saveable state: Savers, the SaveableStateRegistry and
// SaveableStateHolder. rememberSaveable registers its value with LocalSaveableStateRegistry under its
// key (the compound key hash of its place when none is given) and, composed again under that
// registry, takes back what was saved; a SaveableStateHolder (j0.h_2) saves each key's registry when
// its content leaves the composition. No process is ever recreated here, so values are kept in
// memory as they are, and none is refused as unsaveable.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

fun interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}

interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}

fun <Original, Saveable : Any> Saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?,
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = save.invoke(this, value)
    override fun restore(value: Saveable) = restore.invoke(value)
}

fun <Original, Saveable> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable>,
    restore: (list: List<Saveable>) -> Original?,
): Saver<Original, Any> = @Suppress("UNCHECKED_CAST") Saver(save = { save(it) }, restore = { restore(it as List<Saveable>) })

fun <T> mapSaver(
    save: SaverScope.(value: T) -> Map<String, Any?>,
    restore: (Map<String, Any?>) -> T?,
): Saver<T, Any> = @Suppress("UNCHECKED_CAST") Saver(save = { save(it) }, restore = { restore(it as Map<String, Any?>) })

@Suppress("UNCHECKED_CAST")
fun <T> autoSaver(): Saver<T, Any> = Saver(save = { it }, restore = { it as T })

/** Saves the value through [saver] against this registry. */
fun <T> Saver<T, out Any>.saveWith(registry: SaveableStateRegistry?, value: T): Any? {
    @Suppress("UNCHECKED_CAST")
    val s = this as Saver<T, Any>
    val scope = SaverScope { registry?.canBeSaved(it) ?: true }
    return with(s) { scope.save(value) }
}

interface SaveableStateRegistry : j0.j_2, saver.StateRegistry {
    override fun canBeSaved(value: Any): Boolean
    fun consumeRestored(key: String): Any?
    fun registerProvider(key: String, valueProvider: () -> Any?): Entry
    fun performSave(): Map<String, List<Any?>>

    interface Entry {
        fun unregister()
    }

    override fun d(value: Any): Boolean = canBeSaved(value)
    override fun a(key: String, valueProvider: () -> Any?): Entry = registerProvider(key, valueProvider)
}

private val savableClasses = setOf(String::class, Int::class, Long::class, Float::class, Double::class, Boolean::class, Char::class, Short::class, Byte::class)

/** A registry over a restored map: values of the kinds a Bundle holds can be saved. */
class SaveableStateRegistryImpl(restored: Map<String, List<Any?>>?, private val canBeSavedCheck: (Any) -> Boolean) : SaveableStateRegistry {
    private val restored = restored?.mapValues { it.value.toMutableList() }?.toMutableMap() ?: mutableMapOf()
    private val providers = mutableMapOf<String, MutableList<() -> Any?>>()

    override fun canBeSaved(value: Any): Boolean = canBeSavedCheck(value)
    override fun consumeRestored(key: String): Any? {
        val list = restored[key] ?: return null
        val v = list.removeAt(0)
        if (list.isEmpty()) restored.remove(key)
        return v
    }
    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        providers.getOrPut(key) { mutableListOf() }.add(valueProvider)
        return object : SaveableStateRegistry.Entry {
            override fun unregister() {
                providers[key]?.remove(valueProvider)
            }
        }
    }
    override fun performSave(): Map<String, List<Any?>> {
        val map = restored.toMutableMap<String, List<Any?>>()
        providers.forEach { (k, list) -> map[k] = list.map { it() } }
        return map
    }
}

fun SaveableStateRegistry(restoredValues: Map<String, List<Any?>>?, canBeSaved: (Any) -> Boolean): SaveableStateRegistry =
    SaveableStateRegistryImpl(restoredValues, canBeSaved)

/** Whether a value is of a kind a Bundle can hold. */
fun canBeSavedInBundle(value: Any): Boolean =
    value::class in savableClasses || value is java.io.Serializable || value is android.os.Parcelable ||
        value is CharSequence || value is List<*> || value is Map<*, *>

val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }

/** A rememberSaveable value's place in its registry: registered while it is in the composition. */
private class SaveableEntry<T>(private val registry: SaveableStateRegistry?, private val key: String) : RememberObserver {
    var saver: Saver<T, out Any>? = null
    var value: T? = null
    private var entry: SaveableStateRegistry.Entry? = null

    @Suppress("UNCHECKED_CAST")
    fun restored(saver: Saver<T, out Any>): T? =
        registry?.consumeRestored(key)?.let { (saver as Saver<T, Any>).restore(it) }

    override fun onRemembered() {
        entry = registry?.registerProvider(key) { saver!!.saveWith(registry, value as T) }
    }
    override fun onForgotten() {
        entry?.unregister()
        entry = null
    }
    override fun onAbandoned() = onForgotten()
}

@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any> = autoSaver(), key: String? = null, init: () -> T): T {
    val finalKey = if (!key.isNullOrEmpty()) key else currentCompositeKeyHash.toString(36)
    val registry = LocalSaveableStateRegistry.current
    val entry = remember { SaveableEntry<T>(registry, finalKey) }
    val value = remember(*inputs) { entry.restored(saver) ?: init() }
    entry.saver = saver
    entry.value = value
    return value
}

@Composable
fun <T> rememberSaveable(
    vararg inputs: Any?,
    stateSaver: Saver<T, out Any>,
    key: String? = null,
    init: () -> androidx.compose.runtime.MutableState<T>,
): androidx.compose.runtime.MutableState<T> = remember(*inputs) { init() }

interface SaveableStateHolder : j0.d_2 {
    @Composable
    fun SaveableStateProvider(key: Any, content: @Composable () -> Unit)
    fun removeState(key: Any)
}

@Composable
fun rememberSaveableStateHolder(): SaveableStateHolder = remember { j0.h_2(mutableMapOf()) }

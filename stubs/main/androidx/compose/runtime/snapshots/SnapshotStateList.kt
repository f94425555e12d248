// Stand-in for the Compose runtime's SnapshotStateList and SnapshotStateMap: lists and maps whose
// writes recompose the live compositions.
package androidx.compose.runtime.snapshots

/**
 * Only the methods overridden here call write; changes through iterator(), listIterator(),
 * subList() or the map's entries, keys and values reach the backing collection unseen, unlike
 * Compose, whose views also record writes.
 */
open class SnapshotStateList<T> private constructor(private val list: MutableList<T>) :
    MutableList<T> by list, StateObject, snapshots.ObservableList<T>, snapshots.StateList<T> {
    constructor() : this(ArrayList())

    private fun <R> write(block: () -> R): R = block().also { b0.z_2.stateChanged() }

    override fun add(element: T) = write { list.add(element) }
    override fun add(index: Int, element: T) = write { list.add(index, element) }
    override fun addAll(elements: Collection<T>) = write { list.addAll(elements) }
    override fun addAll(index: Int, elements: Collection<T>) = write { list.addAll(index, elements) }
    override fun clear() = write { list.clear() }
    override fun remove(element: T) = write { list.remove(element) }
    override fun removeAll(elements: Collection<T>) = write { list.removeAll(elements) }
    override fun removeAt(index: Int) = write { list.removeAt(index) }
    override fun retainAll(elements: Collection<T>) = write { list.retainAll(elements) }
    override fun set(index: Int, element: T) = write { list.set(index, element) }
    fun removeRange(fromIndex: Int, toIndex: Int) = write { list.subList(fromIndex, toIndex).clear() }
    fun toList(): List<T> = list.toList()
    override fun equals(other: Any?) = list == other
    override fun hashCode() = list.hashCode()
    override fun toString() = "SnapshotStateList$list"
}

class SnapshotStateMap<K, V> private constructor(private val map: MutableMap<K, V>) : MutableMap<K, V> by map, StateObject {
    constructor() : this(LinkedHashMap())

    private fun <R> write(block: () -> R): R = block().also { b0.z_2.stateChanged() }

    override fun put(key: K, value: V) = write { map.put(key, value) }
    override fun putAll(from: Map<out K, V>) = write { map.putAll(from) }
    override fun remove(key: K) = write { map.remove(key) }
    override fun clear() = write { map.clear() }
    fun toMap(): Map<K, V> = map.toMap()
    override fun toString() = "SnapshotStateMap$map"
}

/** What the runtime's snapshot system tracks (a marker here). */
interface StateObject

// Stand-in for Compose foundation's lazy-layout internals under their minified names (package p):
// o_2 = LazyLayoutItemContentFactory (the composable content of an item, kept per key), q_2 = its
// slot reuse policy, z_2 = LazyLayoutPrefetchState, h0_2 = LazyLayoutPinnableItem (b = the parent
// pinnable container), MeasureScope = LazyLayoutMeasureScope, and j_2 = the text measurer's layout
// cache (b = its LruCache).
package p

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Makes and keeps, per key, the content that composes an item of the provider. */
class o_2(private val saveableStateHolder: Any?, private val itemProvider: Function0<*>) {
    private val contents = mutableMapOf<Any?, @Composable () -> Unit>()

    private val provider: lazylist.ItemProvider get() = itemProvider.invoke() as lazylist.ItemProvider

    fun keyOf(index: Int): Any = provider.getKey(index)

    fun getContentType(key: Any?): Any? {
        val p = provider
        val index = (0 until p.itemCount).firstOrNull { p.getKey(it) == key } ?: return null
        return p.getContentType(index)
    }

    fun getContent(index: Int, key: Any): @Composable () -> Unit = contents.getOrPut(key) {
        @Composable {
            val p = provider
            val i = if (index < p.itemCount && p.getKey(index) == key) index else (0 until p.itemCount).firstOrNull { p.getKey(it) == key }
            if (i != null) {
                val holder = saveableStateHolder as? SaveableStateHolder
                if (holder != null) holder.SaveableStateProvider(key) { p.Item(i, key) } else p.Item(i, key)
            }
        }
    }
}

/** Reuses a slot only for an item of the same content type; keeps none for later. */
class q_2(private val factory: o_2) : d1.h1_2 {
    override fun b(slotIds: d1.g1_2) = slotIds.clear()
    override fun e(slotId: Any?, reusableSlotId: Any?): Boolean = factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
}

/** The prefetch state: nothing is prefetched, since every item is composed. */
class z_2

/** What a lazy layout's measure block gets: measure(index) subcomposes item [index] and measures it. */
class MeasureScope(private val factory: o_2, private val scope: SubcomposeMeasureScope) : SubcomposeMeasureScope by scope {
    private val placeables = mutableMapOf<Int, List<Placeable>>()

    fun measure(index: Int, constraints: Long): List<Placeable> = placeables.getOrPut(index) {
        val key = factory.keyOf(index)
        scope.subcompose(key, factory.getContent(index, key)).map { (it as Measurable).measure(Constraints(constraints)) }
    }
}

/** A lazy item that can be pinned; it pins its parent container while it is pinned itself. */
class h0_2(val key: Any?, var index: Int) : pinning.PointerHandle {
    @JvmField val b: MutableState<Any?> = mutableStateOf(null)
    private var pins = 0
    private var parentHandle: handles.HandleImpl? = null

    override fun acquire(): handles.HandleImpl {
        if (pins == 0) parentHandle = (b.value as? pinning.PointerHandle)?.acquire()
        pins++
        return this
    }

    override fun release() {
        if (pins == 0) return
        if (--pins == 0) {
            parentHandle?.release()
            parentHandle = null
        }
    }
}

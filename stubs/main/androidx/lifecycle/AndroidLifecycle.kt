// Stand-in for the Android-only parts of androidx.lifecycle that no served jar holds: the
// LifecycleOwner spelling `v_2` (whose lifecycle answers addObserver as `a`), the ViewTree owners
// kept in view tags, SavedStateHandle and its holder view model.
package androidx.lifecycle

import android.view.View
import com.selvidor.app.R

/** A LifecycleRegistry that also answers to the minified addObserver/removeObserver names. */
open class OwnerLifecycleRegistry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun a(observer: LifecycleObserver) = addObserver(observer)
    fun c(observer: LifecycleObserver) = removeObserver(observer)
}

/** LifecycleOwner, minified: its lifecycle is an [OwnerLifecycleRegistry]. */
interface v_2 {
    val lifecycle: OwnerLifecycleRegistry
}

object ViewTreeLifecycleOwner {
    @JvmStatic
    fun get(view: View): LifecycleOwner? = findInTree<LifecycleOwner>(view, R.id.view_tree_lifecycle_owner)

    @JvmStatic
    fun set(view: View, owner: LifecycleOwner?) = view.setTag(R.id.view_tree_lifecycle_owner, owner)
}

object ViewTreeViewModelStoreOwner {
    @JvmStatic
    fun get(view: View): ViewModelStoreOwner? = findInTree<ViewModelStoreOwner>(view, R.id.view_tree_view_model_store_owner)

    @JvmStatic
    fun set(view: View, owner: ViewModelStoreOwner?) = view.setTag(R.id.view_tree_view_model_store_owner, owner)
}

fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = ViewTreeLifecycleOwner.get(this)
fun View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) = ViewTreeLifecycleOwner.set(this, owner)
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(this)
fun View.setViewTreeViewModelStoreOwner(owner: ViewModelStoreOwner?) = ViewTreeViewModelStoreOwner.set(this, owner)

/** Walks from [view] up through its parents and returns the first tag of type T under [id]. */
internal inline fun <reified T : Any> findInTree(view: View, id: Int): T? {
    var current: Any? = view
    while (current is View) {
        val tag = current.getTag(id)
        if (tag is T) return tag
        current = current.parent
    }
    return null
}

/** Key-value state of one view model or back stack entry, observable as flows. */
class SavedStateHandle(initialState: Map<String, Any?> = emptyMap()) {
    private val values = LinkedHashMap<String, Any?>(initialState)
    private val flows = HashMap<String, kotlinx.coroutines.flow.MutableStateFlow<Any?>>()

    operator fun contains(key: String): Boolean = values.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = values[key] as T?

    operator fun <T> set(key: String, value: T?) {
        values[key] = value
        flows[key]?.value = value
    }

    fun keys(): Set<String> = values.keys

    fun <T> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val old = values.remove(key) as T?
        flows.remove(key)
        return old
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getStateFlow(key: String, initialValue: T): kotlinx.coroutines.flow.StateFlow<T> {
        if (!values.containsKey(key)) values[key] = initialValue
        return flows.getOrPut(key) { kotlinx.coroutines.flow.MutableStateFlow(values[key]) }
            as kotlinx.coroutines.flow.StateFlow<T>
    }
}

/** The view model that keeps each owner's SavedStateHandles, by key. */
class SavedStateHandlesVM : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}

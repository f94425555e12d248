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
    fun get(view: View): LifecycleOwner? =
        // The app's own copies of the two lookup lambdas (app.compose.lambdas.DispatchLambda kinds
        // 15 and 16): a view's parent view, and the owner its tag holds.
        generateSequence(view) { app.compose.lambdas.DispatchLambda.variant15(it) as View? }
            .mapNotNull { app.compose.lambdas.DispatchLambda.variant16(it) as LifecycleOwner? }
            .firstOrNull()

    @JvmStatic
    fun set(view: View, owner: LifecycleOwner?) = view.setTag(R.id.view_tree_lifecycle_owner, owner)
}

object ViewTreeViewModelStoreOwner {
    @JvmStatic
    fun get(view: View): ViewModelStoreOwner? =
        // As above, with kinds 17 and 18.
        generateSequence(view) { app.compose.lambdas.DispatchLambda.variant17(it) as View? }
            .mapNotNull { app.compose.lambdas.DispatchLambda.variant18(it) as ViewModelStoreOwner? }
            .firstOrNull()

    @JvmStatic
    fun set(view: View, owner: ViewModelStoreOwner?) = view.setTag(R.id.view_tree_view_model_store_owner, owner)
}

fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = ViewTreeLifecycleOwner.get(this)
fun View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) = ViewTreeLifecycleOwner.set(this, owner)
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(this)
fun View.setViewTreeViewModelStoreOwner(owner: ViewModelStoreOwner?) = ViewTreeViewModelStoreOwner.set(this, owner)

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

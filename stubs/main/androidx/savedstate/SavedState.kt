// Stand-in for androidx.savedstate: SavedStateRegistry (named providers whose bundles are saved
// with the owner's state and handed back on restore), its owner, and the ViewTree accessors.
package androidx.savedstate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.selvidor.app.R

class SavedStateRegistry {
    fun interface SavedStateProvider {
        fun saveState(): Bundle
    }

    private val providers = LinkedHashMap<String, SavedStateProvider>()
    private var restored: Bundle? = null
    var isRestored: Boolean = false
        private set

    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        require(!providers.containsKey(key)) { "SavedStateProvider with the given key is already registered" }
        providers[key] = provider
    }

    fun unregisterSavedStateProvider(key: String) {
        providers.remove(key)
    }

    fun getSavedStateProvider(key: String): SavedStateProvider? = providers[key]

    /** The bundle saved under [key], handed out once. */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        // Before performRestore has run, this stub returns null, unlike androidx, which throws
        // IllegalStateException.
        val bundle = restored ?: return null
        val state = bundle.getBundle(key)
        bundle.remove(key)
        if (bundle.isEmpty) restored = null
        return state
    }

    fun performRestore(savedState: Bundle?) {
        // A second restore here just replaces the saved bundle, while androidx throws when the
        // registry was already restored.
        restored = savedState?.getBundle(SAVED_COMPONENTS_KEY)
        isRestored = true
    }

    fun performSave(outBundle: Bundle) {
        val components = Bundle()
        restored?.let { components.putAll(it) }
        for ((key, provider) in providers) components.putBundle(key, provider.saveState())
        if (!components.isEmpty) outBundle.putBundle(SAVED_COMPONENTS_KEY, components)
    }

    private companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}

interface SavedStateRegistryOwner : LifecycleOwner, g3.e_2 {
    val savedStateRegistry: SavedStateRegistry
}

/** Creates and drives the registry of one owner. */
class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {
    val savedStateRegistry = SavedStateRegistry()

    fun performRestore(savedState: Bundle?) = savedStateRegistry.performRestore(savedState)
    fun performSave(outBundle: Bundle) = savedStateRegistry.performSave(outBundle)

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner) = SavedStateRegistryController(owner)
    }
}

object ViewTreeSavedStateRegistryOwner {
    @JvmStatic
    fun get(view: View): SavedStateRegistryOwner? {
        var current: Any? = view
        while (current is View) {
            (current.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner)?.let { return it }
            current = current.parent
        }
        return null
    }

    @JvmStatic
    fun set(view: View, owner: SavedStateRegistryOwner?) = view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = ViewTreeSavedStateRegistryOwner.get(this)
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) = ViewTreeSavedStateRegistryOwner.set(this, owner)

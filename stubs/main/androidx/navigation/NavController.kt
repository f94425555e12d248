// Stand-in for androidx.navigation's NavController (minified q_2, with NavHostController as c0_2):
// a back stack of NavBackStackEntry (graph entries below their destinations, as the library keeps
// them) driven by navigate/popBackStack with route patterns, arguments, popUpTo, launchSingleTop
// and saved/restored stacks; entries get lifecycles, view model stores and saved state handles.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OwnerLifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.v_2
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

class NavBackStackEntry internal constructor(
    val context: Context?,
    override val destination: NavDestination,
    val arguments: Bundle?,
    private var hostLifecycleState: Lifecycle.State,
    override val id: String = UUID.randomUUID().toString(),
) : v_2, ViewModelStoreOwner, SavedStateRegistryOwner, b3.l_2, navigation.NavEntry {
    private val registry = OwnerLifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this).also { it.performRestore(null) }
    private val store = ViewModelStore()
    internal var maxLifecycle: Lifecycle.State = Lifecycle.State.RESUMED

    override val lifecycle: OwnerLifecycleRegistry get() = registry
    override val viewModelStore: ViewModelStore get() = store
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry
    override val t: OwnerLifecycleRegistry get() = registry
    override val r: Bundle? get() = arguments

    /**
     * Built straight from the arguments with no checks, unlike the library, which requires the
     * entry to be on the back stack and not destroyed and keeps the handle in a view model.
     */
    val savedStateHandle: SavedStateHandle by lazy {
        SavedStateHandle(arguments?.keySet()?.associateWith { @Suppress("DEPRECATION") arguments.get(it) } ?: emptyMap())
    }

    internal fun handleHostState(state: Lifecycle.State) {
        hostLifecycleState = state
        updateState()
    }

    internal fun updateState() {
        val target = if (hostLifecycleState.ordinal < maxLifecycle.ordinal) hostLifecycleState else maxLifecycle
        if (registry.currentState == Lifecycle.State.INITIALIZED && target == Lifecycle.State.DESTROYED) {
            registry.currentState = Lifecycle.State.CREATED
        }
        if (registry.currentState != Lifecycle.State.DESTROYED) registry.currentState = target
    }

    /**
     * Compares only the id, unlike the library, which also compares destination, lifecycle, saved
     * state registry and arguments.
     */
    override fun equals(other: Any?): Boolean = other is NavBackStackEntry && other.id == id
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = "NavBackStackEntry($id) destination=$destination"
}

/** A navigator's view of the back stack: the entries of its own destinations. */
open class NavigatorState {
    private val _backStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    val backStack: StateFlow<List<NavBackStackEntry>> = _backStack.asStateFlow()
    val e: StateFlow<List<NavBackStackEntry>> get() = backStack
    internal var onPop: (NavBackStackEntry, Boolean) -> Unit = { _, _ -> }

    internal fun update(entries: List<NavBackStackEntry>) {
        _backStack.value = entries
    }

    open fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) = onPop(popUpTo, saveState)

    fun pop(popUpTo: navigation.StackEntry, saveState: Boolean) = pop(popUpTo as NavBackStackEntry, saveState)
}

abstract class Navigator<D : NavDestination>(val name: String) : navigation.NavigatorBase {
    val state: NavigatorState = NavigatorState()

    override fun state(): NavigatorState = state

    abstract fun createDestination(): D

    /**
     * Passes straight to the state with no check that popUpTo is on this navigator's stack, unlike
     * the library, which throws then.
     */
    open fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
}

class NavigatorProvider {
    private val navigators = LinkedHashMap<String, Navigator<*>>()

    fun addNavigator(navigator: Navigator<*>): Navigator<*>? = navigators.put(navigator.name, navigator)

    @Suppress("UNCHECKED_CAST")
    fun <T : Navigator<*>> getNavigator(name: String): T =
        navigators[name] as T? ?: throw IllegalStateException("Could not find Navigator with name \"$name\".")

    val all: Collection<Navigator<*>> get() = navigators.values
}

open class NavController(context: Context) : b3.q_2(context)

open class NavHostController(context: Context) : b3.c0_2(context)

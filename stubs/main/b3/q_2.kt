// Stand-in for androidx.navigation's NavController under its minified name q_2 (the real-named
// NavController extends it): the back stack, navigate/popBackStack and the entries' lifecycles.
// c0_2 is NavHostController minified (k() = popBackStack()).
package b3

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

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavigatorProvider
import androidx.navigation.navOptions
import androidx.navigation.navigation

open class q_2(val context: Context) : navigation.NavigationHandler {
    private val backQueue = ArrayList<NavBackStackEntry>()
    private val _currentBackStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    val currentBackStack: StateFlow<List<NavBackStackEntry>> = _currentBackStack.asStateFlow()
    private val _currentEntry = MutableSharedFlow<NavBackStackEntry>(1, 1, BufferOverflow.DROP_OLDEST)
    val currentBackStackEntryFlow: Flow<NavBackStackEntry> = _currentEntry.asSharedFlow()
    val navigatorProvider = NavigatorProvider()
    private val savedStacks = HashMap<Int, List<NavBackStackEntry>>()
    private var hostLifecycleState = Lifecycle.State.INITIALIZED
    private var lifecycleOwner: LifecycleOwner? = null
    private val hostObserver = LifecycleEventObserver { _, event ->
        hostLifecycleState = event.targetState
        backQueue.forEach { it.handleHostState(hostLifecycleState) }
    }
    private val listeners = ArrayList<OnDestinationChangedListener>()
    private var _graph: NavGraph? = null

    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: q_2, destination: NavDestination, arguments: Bundle?)
    }

    var graph: NavGraph
        get() = _graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
        set(value) = setGraph(value, null)

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination
    val previousBackStackEntry: NavBackStackEntry?
        get() = backQueue.dropLast(1).lastOrNull { it.destination !is NavGraph }

    /**
     * Only the graph's start destination is pushed here. The library's NavController first tries
     * the host activity's intent as a deep link, and when it matches it pushes that destination's
     * stack instead.
     */
    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        if (_graph === graph) return
        while (backQueue.isNotEmpty()) popEntry(backQueue.last(), false)
        _graph = graph
        val start = startOf(graph)
        val args = start.matchRoute(start.route ?: "") ?: Bundle()
        startDestinationArgs?.let { args.putAll(it) }
        navigate(start, args, null)
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        if (owner === lifecycleOwner) return
        lifecycleOwner?.lifecycle?.removeObserver(hostObserver)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(hostObserver)
    }

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.add(listener)
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, it.arguments) }
    }

    fun removeOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.remove(listener)
    }

    private fun startOf(graph: NavGraph): NavDestination {
        var node: NavDestination = graph
        while (node is NavGraph) {
            node = node.findNode(node.startDestinationId, false)
                ?: throw IllegalStateException("Start destination ${node.startDestinationRoute} is not in $node")
        }
        return node
    }

    fun navigate(route: String) = navigate(route, null, null)

    /**
     * navigatorExtras is ignored here. The library passes Navigator.Extras on to the Navigator
     * that performs the navigation.
     */
    @JvmOverloads
    fun navigate(route: String, navOptions: NavOptions?, navigatorExtras: Any? = null) {
        val (node, args) = graph.matchDestination(route)
            ?: throw IllegalArgumentException(
                "Navigation destination that matches route $route cannot be found in the navigation graph $_graph"
            )
        if (node is NavGraph) {
            val start = startOf(node)
            navigate(start, (start.matchRoute(start.route ?: "") ?: Bundle()).apply { putAll(args) }, navOptions)
        } else {
            navigate(node, args, navOptions)
        }
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, navOptions(builder))

    /**
     * Entries go straight onto the back stack here. The library instead hands each destination to
     * the Navigator named by its navigatorName, and that Navigator pushes the entry through its
     * NavigatorState.
     */
    private fun navigate(node: NavDestination, args: Bundle, navOptions: NavOptions?) {
        if (navOptions != null) {
            when {
                navOptions.popUpToRoute != null ->
                    popBackStackInternal(navOptions.popUpToRoute, navOptions.popUpToInclusive, navOptions.popUpToSaveState)
                navOptions.popUpToId != -1 ->
                    popBackStackInternal(navOptions.popUpToId, navOptions.popUpToInclusive, navOptions.popUpToSaveState)
            }
        }
        val saved = if (navOptions?.restoreState == true) savedStacks[node.id] else null
        val top = backQueue.lastOrNull()
        if (saved != null) {
            savedStacks.entries.removeAll { it.value === saved }
            saved.forEach { a(it.destination, it.arguments, it, saved) }
        } else if (navOptions?.launchSingleTop == true && top != null && top.destination.id == node.id) {
            top.arguments?.putAll(args)
        } else {
            a(node, args, NavBackStackEntry(context, node, args, hostLifecycleState), emptyList<Any?>())
        }
        dispatchChanged()
    }

    /** addEntryToBackStack: puts [entry] (and the graphs above its destination not yet there) on the stack. */
    fun a(destination: b3.x, args: Bundle?, entry: navigation.NavEntry, restored: List<*>) {
        val node = destination as NavDestination
        val parents = ArrayList<NavGraph>()
        var parent = node.parent
        while (parent != null) {
            if (backQueue.none { it.destination === parent }) parents.add(0, parent)
            parent = parent.parent
        }
        for (graph in parents) backQueue.add(NavBackStackEntry(context, graph, args, hostLifecycleState))
        backQueue.add(entry as NavBackStackEntry)
    }

    override fun handle(destination: NavDestination, args: Bundle?, entry: navigation.NavEntry, added: List<*>) =
        a(destination, args, entry, added)

    fun popBackStack(): Boolean {
        val current = backQueue.lastOrNull { it.destination !is NavGraph } ?: return false
        popUpTo(backQueue.indexOf(current), false)
        return dispatchChanged()
    }

    @JvmOverloads
    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean =
        popBackStackInternal(route, inclusive, saveState) && dispatchChanged()

    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean = false): Boolean =
        popBackStackInternal(destinationId, inclusive, saveState) && dispatchChanged()

    /**
     * With one destination left this just returns false. The library's NavController may instead
     * restart the hosting activity on the parent destinations when the activity was opened through
     * a deep link.
     */
    fun navigateUp(): Boolean =
        if (backQueue.count { it.destination !is NavGraph } > 1) popBackStack() else false

    fun getBackStackEntry(route: String): NavBackStackEntry =
        backQueue.lastOrNull { it.destination.route == route }
            ?: backQueue.lastOrNull { it.destination.matchRoute(route) != null }
            ?: throw IllegalArgumentException("No destination with route $route is on the NavController's back stack.")

    private fun popBackStackInternal(route: String, inclusive: Boolean, saveState: Boolean): Boolean {
        var index = backQueue.indexOfLast { it.destination.route == route }
        if (index < 0) index = backQueue.indexOfLast { it.destination.matchRoute(route) != null }
        if (index < 0) return false
        popAbove(index, inclusive, saveState)
        return true
    }

    private fun popBackStackInternal(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = backQueue.indexOfLast { it.destination.id == destinationId }
        if (index < 0) return false
        popAbove(index, inclusive, saveState)
        return true
    }

    private fun popAbove(index: Int, inclusive: Boolean, saveState: Boolean) {
        val from = if (inclusive) index else index + 1
        if (from >= backQueue.size) return
        val popped = backQueue.subList(from, backQueue.size).filter { it.destination !is NavGraph }
        if (saveState && popped.isNotEmpty()) popped.forEach { savedStacks[it.destination.id] = popped }
        popUpTo(from, saveState)
    }

    private fun popUpTo(from: Int, saveState: Boolean) {
        while (backQueue.size > from) popEntry(backQueue.last(), saveState)
    }

    private fun popEntry(entry: NavBackStackEntry, saveState: Boolean) {
        backQueue.remove(entry)
        if (saveState && entry.destination !is NavGraph) {
            entry.maxLifecycle = Lifecycle.State.CREATED
            entry.updateState()
        } else {
            entry.maxLifecycle = Lifecycle.State.DESTROYED
            entry.updateState()
            entry.viewModelStore.clear()
        }
    }

    /** Drops graph entries left with nothing above them, updates lifecycles and flows; true if a destination remains. */
    private fun dispatchChanged(): Boolean {
        while (backQueue.isNotEmpty() && backQueue.last().destination is NavGraph) popEntry(backQueue.last(), false)
        val top = backQueue.lastOrNull()
        val topParents = generateSequence(top?.destination?.parent) { it.parent }.toSet()
        for (entry in backQueue) {
            // Entries under the top are held at CREATED even when the top is a floating window
            // such as a dialog. In that case the library keeps them STARTED.
            entry.maxLifecycle = if (entry === top || entry.destination in topParents) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
            entry.handleHostState(hostLifecycleState)
        }
        val snapshot = backQueue.toList()
        _currentBackStack.value = snapshot
        for (navigator in navigatorProvider.all) {
            navigator.state.onPop = { popUpTo, save ->
                val index = backQueue.indexOf(popUpTo)
                if (index >= 0) {
                    popAbove(index, true, save)
                    dispatchChanged()
                }
            }
            navigator.state.update(snapshot.filter { it.destination.navigatorName == navigator.name })
        }
        if (top != null) {
            _currentEntry.tryEmit(top)
            listeners.toList().forEach { it.onDestinationChanged(this, top.destination, top.arguments) }
        }
        return top != null
    }

    fun createGraph(startDestination: String, route: String? = null, builder: NavGraphBuilder.() -> Unit): NavGraph =
        navigatorProvider.navigation(startDestination, route, builder)

    companion object {
        /** navigate$default: (controller, route, navOptions, mask). */
        @JvmStatic
        fun j(controller: q_2, route: String, navOptions: NavOptions?, mask: Int) =
            controller.navigate(route, if (mask and 2 != 0) null else navOptions)
    }
}

/** NavHostController under its minified name: k() = popBackStack(). */
open class c0_2(context: Context) : NavController(context) {
    fun k(): Boolean = popBackStack()
}

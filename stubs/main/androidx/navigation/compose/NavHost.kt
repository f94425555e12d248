// Stand-in for androidx.navigation:navigation-compose: ComposeNavigator (minified h_2; c = isPop),
// DialogNavigator (minified l_2), composable()/dialog() destinations, rememberNavController and
// NavHost, which composes the destination of the top back stack entry (then any dialogs above it)
// with that entry as lifecycle and view model store owner, and each entry's rememberSaveable values
// kept while it is on the back stack (LocalOwnersProvider). Transitions are not animated.
package androidx.navigation.compose

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator


/** ComposeNavigator, minified: c = whether the last change was a pop, b() = its state. */
abstract class h_2 : Navigator<ComposeNavigator.Destination>(ComposeNavigator.NAME) {
    @JvmField
    val c: MutableState<Boolean> = mutableStateOf(false)

    fun b() = state
}

class ComposeNavigator : h_2() {
    class Destination(
        navigator: ComposeNavigator,
        internal val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(NAME)

    val isPop: MutableState<Boolean> get() = c

    override fun createDestination() = Destination(this) {}

    companion object {
        const val NAME = "composable"
    }
}

/** DialogNavigator, minified. */
abstract class l_2 : Navigator<DialogNavigator.Destination>(DialogNavigator.NAME) {
    /** Closes the dialog of [entry]. */
    fun dismiss(entry: NavBackStackEntry) = state.pop(entry, false)
}

class DialogNavigator : l_2() {
    class Destination(
        navigator: DialogNavigator,
        internal val content: @Composable (NavBackStackEntry) -> Unit,
    ) : NavDestination(NAME)

    override fun createDestination() = Destination(this) {}

    companion object {
        const val NAME = "dialog"
    }
}

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<Any> = emptyList(),
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val destination = ComposeNavigator.Destination(provider.getNavigator(ComposeNavigator.NAME), content)
    destination.route = route
    arguments.forEach { destination.addArgument(it.name, it.argument) }
    // Ignores deepLinks and the four transition arguments, whereas navigation-compose adds each
    // deep link to the destination and keeps the transitions on it.
    addDestination(destination)
}

fun NavGraphBuilder.dialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<Any> = emptyList(),
    dialogProperties: Any? = null,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    val destination = DialogNavigator.Destination(provider.getNavigator(DialogNavigator.NAME), content)
    destination.route = route
    arguments.forEach { destination.addArgument(it.name, it.argument) }
    // Ignores deepLinks and dialogProperties, whereas navigation-compose adds the deep links and
    // passes the properties to the dialog window.
    addDestination(destination)
}

@Composable
fun rememberNavController(): NavHostController {
    val context = LocalContext.current
    return remember {
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
}

@Composable
fun b3.q_2.currentBackStackEntryAsState(): State<NavBackStackEntry?> =
    currentBackStackEntryFlow.collectAsState(null)

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Any? = null,
    route: String? = null,
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    val graph = remember(route, startDestination, builder) {
        navController.createGraph(startDestination, route, builder)
    }
    NavHost(navController, graph, modifier, contentAlignment, enterTransition, exitTransition, popEnterTransition, popExitTransition)
}

/**
 * Every composable destination receives this one scope, always Visible, whereas navigation-compose
 * passes the scope of the AnimatedContent it runs.
 */
private val DestinationScope: AnimatedContentScope = androidx.compose.animation.AnimatedContentScopeImpl(
    androidx.compose.animation.AnimatedVisibilityScopeImpl(
        androidx.compose.animation.core.Transition(androidx.compose.animation.EnterExitState.Visible, "NavHost"),
    ),
)

@Composable
fun NavHost(
    navController: NavHostController,
    graph: NavGraph,
    modifier: Modifier = Modifier,
    contentAlignment: Any? = null,
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    if (navController.navigatorProvider.all.none { it.name == ComposeNavigator.NAME }) {
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.navigatorProvider.addNavigator(DialogNavigator())
    }
    navController.setLifecycleOwner(lifecycleOwner)
    navController.graph = graph
    val backStack = navController.currentBackStack.collectAsState().value
    val screens = backStack.filter { it.destination.navigatorName == ComposeNavigator.NAME }
    if (LocalOnBackPressedDispatcherOwner.current != null) {
        BackHandler(enabled = screens.size > 1) { navController.popBackStack() }
    }
    val saveableStateHolder = rememberSaveableStateHolder()
    val composer = currentComposer
    val navigator = navController.navigatorProvider.getNavigator<ComposeNavigator>(ComposeNavigator.NAME)
    val previous = remember { arrayOfNulls<List<NavBackStackEntry>>(1) }
    previous[0]?.let { old -> navigator.c.value = old.size > screens.size }
    previous[0] = screens
    val top = screens.lastOrNull() ?: return
    val topIndex = backStack.indexOf(top)
    // Dialog entries are composed inline after the screen, with no Dialog window and no dismiss on
    // outside tap or back, unlike navigation-compose's DialogHost.
    val shown = listOf(top) + backStack.drop(topIndex + 1).filter { it.destination.navigatorName == DialogNavigator.NAME }
    for (entry in shown) {
        composer.startMovableGroup(-1204471306, entry.id)
        entry.LocalOwnersProvider(saveableStateHolder) {
            when (val destination = entry.destination) {
                is ComposeNavigator.Destination -> destination.content(DestinationScope, entry)
                is DialogNavigator.Destination -> destination.content(entry)
                else -> {}
            }
        }
        composer.endMovableGroup()
    }
}

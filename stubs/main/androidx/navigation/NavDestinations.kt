// Stand-in for androidx.navigation's destinations and arguments: NavDestination (a route pattern
// with {arguments} in its path and query), NavGraph (nested destinations and a start), NavType,
// navArgument, and the builders of graphs and navigation options.
package androidx.navigation

import android.net.Uri
import android.os.Bundle

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract val name: String
    abstract fun put(bundle: Bundle, key: String, value: T?)
    abstract fun get(bundle: Bundle, key: String): T?
    abstract fun parseValue(value: String): T

    override fun toString(): String = name

    companion object {
        @JvmField
        val StringType: NavType<String?> = object : NavType<String?>(true) {
            override val name = "string"
            override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
            override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)
            override fun parseValue(value: String): String? = if (value == "null") null else value
        }

        @JvmField
        val IntType: NavType<Int> = object : NavType<Int>(false) {
            override val name = "integer"
            override fun put(bundle: Bundle, key: String, value: Int?) = bundle.putInt(key, value ?: 0)
            override fun get(bundle: Bundle, key: String): Int = bundle.getInt(key)
            override fun parseValue(value: String): Int =
                if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
        }

        @JvmField
        val LongType: NavType<Long> = object : NavType<Long>(false) {
            override val name = "long"
            override fun put(bundle: Bundle, key: String, value: Long?) = bundle.putLong(key, value ?: 0L)
            override fun get(bundle: Bundle, key: String): Long = bundle.getLong(key)
            // Reads only decimal, with an optional trailing L, unlike the library, which also
            // reads a 0x hex form as IntType does.
            override fun parseValue(value: String): Long = value.removeSuffix("L").toLong()
        }

        @JvmField
        val FloatType: NavType<Float> = object : NavType<Float>(false) {
            override val name = "float"
            override fun put(bundle: Bundle, key: String, value: Float?) = bundle.putFloat(key, value ?: 0f)
            override fun get(bundle: Bundle, key: String): Float = bundle.getFloat(key)
            override fun parseValue(value: String): Float = value.toFloat()
        }

        @JvmField
        val BoolType: NavType<Boolean> = object : NavType<Boolean>(false) {
            override val name = "boolean"
            override fun put(bundle: Bundle, key: String, value: Boolean?) = bundle.putBoolean(key, value ?: false)
            override fun get(bundle: Bundle, key: String): Boolean = bundle.getBoolean(key)
            override fun parseValue(value: String): Boolean = when (value) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
            }
        }
    }
}

/**
 * No checks on construction, unlike the library, which throws when a type that allows no null is
 * marked nullable or a non-nullable argument gets a null default.
 */
class NavArgument(val type: NavType<Any?>, val isNullable: Boolean, val defaultValue: Any?, val isDefaultValuePresent: Boolean)

class NavArgumentBuilder {
    /**
     * Defaults to the string type, unlike the library, which infers the type from the default
     * value when none is set.
     */
    var type: NavType<*> = NavType.StringType
    var nullable: Boolean = false
    var defaultValue: Any? = null
        set(value) {
            field = value
            defaultValuePresent = true
        }
    private var defaultValuePresent = false

    @Suppress("UNCHECKED_CAST")
    fun build(): NavArgument = NavArgument(type as NavType<Any?>, nullable, defaultValue, defaultValuePresent)
}

class NamedNavArgument(val name: String, val argument: NavArgument) {
    operator fun component1() = name
    operator fun component2() = argument
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())

open class NavDestination(val navigatorName: String) : b3.x {
    var parent: NavGraph? = null
    var id: Int = 0
    var label: CharSequence? = null
    private val argumentMap = LinkedHashMap<String, NavArgument>()
    val arguments: Map<String, NavArgument> get() = argumentMap

    var route: String? = null
        set(value) {
            field = value
            id = value?.let { ("android-app://androidx.navigation/$it").hashCode() } ?: 0
        }

    fun addArgument(name: String, argument: NavArgument) {
        argumentMap[name] = argument
    }

    /** The arguments [route] gives this destination, or null when it does not match its pattern. */
    fun matchRoute(route: String): Bundle? {
        val pattern = this.route ?: return null
        val patternPath = pattern.substringBefore('?')
        val path = route.substringBefore('?')
        val patternSegments = patternPath.split('/')
        val segments = path.split('/')
        if (patternSegments.size != segments.size) return null
        val values = LinkedHashMap<String, String>()
        for ((p, s) in patternSegments.zip(segments)) {
            // A pattern argument must fill a whole segment, unlike the library, whose patterns
            // also match an argument inside a segment, as in "a{id}".
            val name = argumentName(p)
            if (name != null) {
                if (s.isEmpty()) return null
                values[name] = Uri.decode(s)
            } else if (p != s) {
                return null
            }
        }
        if (route.contains('?')) {
            val query = Uri.parse("q://h/?" + route.substringAfter('?'))
            for (part in pattern.substringAfter('?', "").split('&').filter { it.isNotEmpty() }) {
                val key = part.substringBefore('=')
                val name = argumentName(part.substringAfter('=', "")) ?: continue
                query.getQueryParameter(key)?.let { values[name] = it }
            }
        }
        val bundle = Bundle()
        for ((name, argument) in argumentMap) {
            if (argument.isDefaultValuePresent) argument.type.put(bundle, name, argument.defaultValue)
        }
        for ((name, raw) in values) {
            val type = argumentMap[name]?.type ?: NavType.StringType as NavType<Any?>
            try {
                type.put(bundle, name, type.parseValue(raw))
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        for ((name, argument) in argumentMap) {
            if (!bundle.containsKey(name) && !argument.isNullable && !argument.isDefaultValuePresent) return null
        }
        return bundle
    }

    private fun argumentName(segment: String): String? =
        if (segment.startsWith("{") && segment.endsWith("}")) segment.substring(1, segment.length - 1) else null

    override fun toString(): String = "${javaClass.simpleName}(route=$route)"
}

class NavGraph(navigatorName: String = "navigation") : NavDestination(navigatorName), b3.z_2, Iterable<NavDestination> {
    private val nodes = LinkedHashMap<Int, NavDestination>()

    var startDestinationRoute: String? = null
        private set
    var startDestinationId: Int = 0
        private set

    fun setStartDestination(route: String) {
        startDestinationRoute = route
        startDestinationId = ("android-app://androidx.navigation/$route").hashCode()
    }

    fun addDestination(node: NavDestination) {
        // No checks, unlike the library, which throws when the node already has another parent or
        // shares the graph's id or route.
        node.parent = this
        nodes[node.id] = node
    }

    fun findNode(id: Int): NavDestination? = findNode(id, true)

    fun findNode(id: Int, searchParents: Boolean): NavDestination? =
        nodes[id] ?: if (searchParents) parent?.findNode(id) else null

    /**
     * Finds only a node whose route pattern is exactly this string, unlike the library, which also
     * tries each node's pattern match against it.
     */
    fun findNode(route: String): NavDestination? = findNode(("android-app://androidx.navigation/$route").hashCode())

    /** The destination whose pattern [route] matches, searched through nested graphs, with its arguments. */
    fun matchDestination(route: String): Pair<NavDestination, Bundle>? {
        for (node in nodes.values) {
            node.matchRoute(route)?.let { return node to it }
            if (node is NavGraph) node.matchDestination(route)?.let { return it }
        }
        return null
    }

    override fun iterator(): Iterator<NavDestination> = nodes.values.iterator()
}

class AnimBuilder {
    var a: Int = -1
    var b: Int = -1
    var popEnter: Int = -1
    var popExit: Int = -1
    var enter: Int get() = a; set(v) { a = v }
    var exit: Int get() = b; set(v) { b = v }
}

class PopUpToBuilder {
    var a: Boolean = false
    var b: Boolean = false
    var inclusive: Boolean get() = a; set(v) { a = v }
    var saveState: Boolean get() = b; set(v) { b = v }
}

class NavOptions(
    val launchSingleTop: Boolean,
    val restoreState: Boolean,
    val popUpToRoute: String?,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
)

class NavOptionsBuilder {
    var b: Boolean = false
    var c: Boolean = false
    var launchSingleTop: Boolean get() = b; set(v) { b = v }
    var restoreState: Boolean get() = c; set(v) { c = v }
    private var popUpToRoute: String? = null
    private var popUpToId: Int = -1
    private var inclusive = false
    private var saveState = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        popUpToId = -1
        PopUpToBuilder().apply(popUpToBuilder).also { inclusive = it.inclusive; saveState = it.saveState }
    }

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToId = id
        popUpToRoute = null
        PopUpToBuilder().apply(popUpToBuilder).also { inclusive = it.inclusive; saveState = it.saveState }
    }

    fun anim(animBuilder: AnimBuilder.() -> Unit) {
        // Builds the animations and drops them, unlike the library, which keeps the four animation
        // ids in the built options.
        AnimBuilder().apply(animBuilder)
    }

    fun build() = NavOptions(launchSingleTop, restoreState, popUpToRoute, popUpToId, inclusive, saveState)
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()

open class NavDestinationBuilder<D : NavDestination>(protected val destination: D, route: String?) {
    init {
        destination.route = route
    }

    fun argument(name: String, argumentBuilder: NavArgumentBuilder.() -> Unit) {
        destination.addArgument(name, NavArgumentBuilder().apply(argumentBuilder).build())
    }

    open fun build(): D = destination
}

class NavGraphBuilder(val provider: NavigatorProvider, private val startDestination: String, route: String?) :
    NavDestinationBuilder<NavGraph>(NavGraph(), route) {
    private val children = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        children.add(destination)
    }

    operator fun NavDestination.unaryPlus() = addDestination(this)

    override fun build(): NavGraph {
        val graph = super.build()
        children.forEach { graph.addDestination(it) }
        graph.setStartDestination(startDestination)
        return graph
    }
}

fun NavGraphBuilder.navigation(startDestination: String, route: String, builder: NavGraphBuilder.() -> Unit) {
    addDestination(NavGraphBuilder(provider, startDestination, route).apply(builder).build())
}

fun NavigatorProvider.navigation(startDestination: String, route: String? = null, builder: NavGraphBuilder.() -> Unit): NavGraph =
    NavGraphBuilder(this, startDestination, route).apply(builder).build()

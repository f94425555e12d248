/*
 * Packs thirty single-argument functions into one class: each companion instance fixes a kind from
 * 0 to 29, and invoke casts its argument to the type that kind expects and runs the matching
 * branch. Some branches answer directly, while others call helper methods that switch on kind
 * again to pick their own behaviour, so a kind's meaning is split between invoke and its helper
 * and both must be changed together. Kinds 2 to 5, 8 and 10 only return Unit, and kind 29 falls to
 * the else branch. An argument of the wrong type makes the cast throw.
 */
package app.compose.lambdas

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selvidor.app.R
import kotlin.jvm.internal.Lambda

/**
 * Several single-argument lambdas sharing one class; [kind] selects which body runs.
 */
class DispatchLambda(
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Effect-only branches return Unit, while the lookup branches return a value that may be null,
     * so a caller must cast the Any? result to what its kind produces.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val route = p1 as String
                val destination = l1.h0_2(route)
                return destination
            }
            1 -> {
                // Restores a TextFieldValue from its saved [text, selection] list.
                val savedArgs = p1 as List<*>
                val savedText = savedArgs[0]
                // A saved entry that is null or false counts as absent, and the !! then throws
                // NullPointerException, so both entries must be present: a list of saved text and
                // saved range restores, but a list with null in either slot throws.
                val text = (if (savedText != null && savedText != false) AnnotatedStringSaver.restore(savedText) else null)!!
                val savedSelection = savedArgs[1]
                val selection = (if (savedSelection != null && savedSelection != false) TextRange.Saver.restore(savedSelection) else null)!!
                // Composition is passed as null, so a restored value never carries a composing
                // region, only text and selection.
                val restored = TextFieldValue(text, selection, null)
                return restored
            }
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            5 -> return Unit
            6 -> {
                applyLayout(p1 as Placeable.PlacementScope)
                return Unit
            }
            7 -> {
                applySemantics(p1 as SemanticsPropertyReceiver)
                return Unit
            }
            8 -> return Unit
            9 -> {
                applySemantics(p1 as SemanticsPropertyReceiver)
                return Unit
            }
            10 -> return Unit
            11 -> {
                applyLayout(p1 as Placeable.PlacementScope)
                return Unit
            }
            12 -> {
                applySemantics(p1 as SemanticsPropertyReceiver)
                return Unit
            }
            13 -> {
                applyLayout(p1 as Placeable.PlacementScope)
                return Unit
            }
            14 -> return SavedStateHandlesVM()
            // Kinds 15 and 17 return the parent only when it is itself a View; a parent that is
            // some other ViewParent, as at the root of a hierarchy, yields null, which ends an
            // upward walk.
            15 -> return findParentView(p1 as View)
            16 -> {
                val view = p1 as View
                // The safe cast means a missing tag, or a tag of another type, gives null instead
                // of throwing; kind 18 reads its owner the same way under a different tag id.
                val tag = view.getTag(R.id.view_tree_lifecycle_owner)
                val owner = tag as? LifecycleOwner
                return owner
            }
            17 -> return findParentView(p1 as View)
            18 -> {
                val view = p1 as View
                val tag = view.getTag(R.id.view_tree_view_model_store_owner)
                val owner = tag as? ViewModelStoreOwner
                return owner
            }
            19 -> return unwrapContext(p1 as Context)
            20 -> return unwrapContext(p1 as Context)
            21 -> {
                val options = p1 as NavOptionsBuilder
                options.c = true
                return Unit
            }
            22 -> return resolveParentGraph(p1 as NavDestination)
            23 -> return resolveParentGraph(p1 as NavDestination)
            24 -> {
                val result = p1 as AnimBuilder
                result.a = 0
                result.b = 0
                return Unit
            }
            25 -> {
                val result = p1 as PopUpToBuilder
                result.b = true
                return Unit
            }
            26 -> return resolveParentGraph(p1 as NavDestination)
            27 -> return resolveParentGraph(p1 as NavDestination)
            28 -> {
                val options = p1 as NavOptionsBuilder
                options.b = true
                return Unit
            }
            else -> {
                // Any kind without its own branch lands here, so kind 29 expects a b3.l_2 argument
                // and returns its r.
                val entry = p1 as b3.l_2
                return entry.r
            }
        }
    }

    /**
     * The body is empty for every kind, so kinds 6, 11 and 13 return Unit without placing
     * anything.
     */
    fun applyLayout(scope: Placeable.PlacementScope) {}

    /**
     * Reached from kinds 7, 9 and 12 only: kind 7 leaves the receiver untouched, and kinds 9 and
     * 12 each set a different SemanticsProperties key to Unit, with kind 12 taking the else
     * branch.
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            7 -> Unit
            9 -> {
                val key = SemanticsProperties.r
                receiver.set(key, Unit)
            }
            else -> {
                val key = SemanticsProperties.q
                receiver.set(key, Unit)
            }
        }
    }

    /**
     * Steps one level out of a ContextWrapper (kinds 19 and 20); a context that is not a wrapper
     * yields null, so repeated calls walk down to the innermost base context and then stop.
     */
    fun unwrapContext(context: Context): Context? {
        return if (context is ContextWrapper) context.baseContext else null
    }

    fun findParentView(view: View): View? {
        return view.parent as? View
    }

    fun resolveParentGraph(destination: NavDestination): NavDestination? {
        // For a destination with id 5 whose parent graph has startDestinationId 5, kinds 22 and 23
        // return that graph, but with startDestinationId 7 they return null. Kind 26 returns the
        // parent whatever its start is. Kind 27 returns null for a destination that is not a
        // graph, and otherwise looks up the graph's own start id with the search-parents flag set
        // to true.
        return when (kind) {
            22 -> destination.parent?.takeIf { it.startDestinationId == destination.id }
            23 -> destination.parent?.takeIf { it.startDestinationId == destination.id }
            26 -> destination.parent
            else -> (destination as? NavGraph)?.let { it.findNode(it.startDestinationId, true) }
        }
    }

    /**
     * One preallocated instance per kind 0 to 29; kind is the only state each one holds.
     */
    companion object {
        val variant0 = DispatchLambda(0)
        val variant1 = DispatchLambda(1)
        val variant2 = DispatchLambda(2)
        val variant3 = DispatchLambda(3)
        val variant4 = DispatchLambda(4)
        val variant5 = DispatchLambda(5)
        val variant6 = DispatchLambda(6)
        val variant7 = DispatchLambda(7)
        val variant8 = DispatchLambda(8)
        val variant9 = DispatchLambda(9)
        val variant10 = DispatchLambda(10)
        val variant11 = DispatchLambda(11)
        val variant12 = DispatchLambda(12)
        val variant13 = DispatchLambda(13)
        val variant14 = DispatchLambda(14)
        val variant15 = DispatchLambda(15)
        val variant16 = DispatchLambda(16)
        val variant17 = DispatchLambda(17)
        val variant18 = DispatchLambda(18)
        val variant19 = DispatchLambda(19)
        val variant20 = DispatchLambda(20)
        val variant21 = DispatchLambda(21)
        val variant22 = DispatchLambda(22)
        val variant23 = DispatchLambda(23)
        val variant24 = DispatchLambda(24)
        val variant25 = DispatchLambda(25)
        val variant26 = DispatchLambda(26)
        val variant27 = DispatchLambda(27)
        val variant28 = DispatchLambda(28)
        val variant29 = DispatchLambda(29)
    }
}

// Stand-in for the R8-merged static holder e7.x. Its members come from unrelated places:
// P0 = Updater.set, A0 = invalidApplier, X = composableLambda (remembered), Y =
// composableLambdaInstance, E0 = kotlinx launch, Q = closeFinally, T/U = coerceIn, C0 =
// Char.isWhitespace, d0 = Room's createFlow, l/k = material3 DropdownMenuItem/DropdownMenu, x/n =
// progress indicators, x0 = material3's own strings, a/b = AndroidView, o0/n0 = icon getters, and
// one of the app's own composables R8 merged here: h = the status pill (text on a rounded
// container colour, optionally outlined). Colours come packed in longs; "mask" (the last int)
// marks parameters not passed: bit i set = parameter i takes its default.
// Left out: m(modifier) (an app composable of the chat switch block whose content the callers
// do not show).
package e7

import android.content.Context
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.lambdaInstance
import androidx.compose.runtime.internal.rememberedLambda
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.Closeable
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private fun Int.has(bit: Int) = this and (1 shl bit) != 0
private fun Any?.mod(): Modifier = (this as? Modifier) ?: Modifier
private fun Long.asColor() = Color(toULong())

@Suppress("UNCHECKED_CAST")
private fun Any?.slot(): (@Composable () -> Unit)? = this as (@Composable () -> Unit)?

object x {
    /** Updater.set(composer, value, setter): applies the setter to the node when the value is new. */
    @JvmStatic
    fun P0(composer: Any?, value: Any?, setter: Any?) {
        nodes.Updater.set(composer as Composer, value, setter as Function2<*, *, *>)
    }

    /** invalidApplier(). */
    @JvmStatic
    fun A0(): Nothing = androidx.compose.runtime.invalidApplier()

    /** composableLambda(composer, key, block): remembered at this position, given the new block. */
    @JvmStatic
    fun X(composer: Any?, key: Int, block: Any): i0.b_2 = rememberedLambda(composer as Composer, key, block)

    /** composableLambdaInstance(block, tracked, key). */
    @JvmStatic
    fun Y(block: Any, tracked: Boolean, key: Int): i0.b_2 = lambdaInstance(block, tracked, key)

    /** launch$default(scope, context, start, block, mask): bit 0 = no context, bit 1 = no start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun E0(scope: Any?, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        (scope as kotlinx.coroutines.CoroutineScope).launch(
            if (mask.has(0) || context == null) EmptyCoroutineContext else context,
            if (mask.has(1)) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )

    /** closeFinally(cause): closes, keeping the first failure and adding a close failure to it. */
    @JvmStatic
    fun Q(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }

    /** coerceIn(min, max). */
    @JvmStatic
    fun T(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun U(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Char.isWhitespace(). */
    @JvmStatic
    fun C0(c: Char): Boolean = c.isWhitespace()

    /** CoroutinesRoom.createFlow(db, false, tableNames, callable). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d0(db: d3.e0_2, tableNames: Array<String>, callable: Any): Flow<Any?> =
        androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable as Callable<Any?>)

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(
        text: Any?, onClick: Any?, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, interactionSource: Any?, composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            DropdownMenuItem(
                text = text.slot()!!,
                onClick = onClick as () -> Unit,
                modifier = if (mask.has(2)) Modifier else modifier.mod(),
                leadingIcon = if (mask.has(3)) null else leadingIcon.slot(),
                trailingIcon = if (mask.has(4)) null else trailingIcon.slot(),
                enabled = if (mask.has(5)) true else enabled,
                colors = if (mask.has(6)) MenuDefaults.itemColors() else colors as? MenuItemColors ?: MenuDefaults.itemColors(),
                contentPadding = if (mask.has(7)) MenuDefaults.DropdownMenuItemContentPadding
                else contentPadding as? PaddingValues ?: MenuDefaults.DropdownMenuItemContentPadding,
            )
        }
    }

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(
        expanded: Boolean, onDismissRequest: Any?, modifier: Any?, offset: Long, scrollState: Any?, content: Any,
        composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismissRequest as () -> Unit,
                modifier = if (mask.has(2)) Modifier else modifier.mod(),
                offset = if (mask.has(3)) DpOffset(0.dp, 0.dp) else DpOffset(offset),
                scrollState = if (mask.has(4)) rememberScrollState()
                else scrollState as? androidx.compose.foundation.ScrollState ?: rememberScrollState(),
                content = content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
            )
        }
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap). */
    @JvmStatic
    fun x(progress: Float, modifier: Any?, color: Long, trackColor: Long, strokeCap: Any?, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            LinearProgressIndicator(
                progress = progress,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                color = if (mask.has(2)) ProgressIndicatorDefaults.linearColor else color.asColor(),
                trackColor = if (mask.has(3)) ProgressIndicatorDefaults.linearTrackColor else trackColor.asColor(),
            )
        }
    }

    /** A determinate progress bar (progress, modifier, height, color, trackColor, corner): a linear indicator. */
    @JvmStatic
    fun n(
        progress: Float, modifier: Any?, height: Float, color: Long, trackColor: Long, corner: Float,
        composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            LinearProgressIndicator(
                progress = progress,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                color = if (mask.has(3)) ProgressIndicatorDefaults.linearColor else color.asColor(),
                trackColor = if (mask.has(4)) ProgressIndicatorDefaults.linearTrackColor else trackColor.asColor(),
            )
        }
    }

    /**
     * Material 3's own strings (getString(Strings)): a key that is a string resource id is read from
     * the resources; any other key (material3's own string constants) gives its text.
     */
    @JvmStatic
    fun x0(key: Any?, composer: Any): String =
        if (key is Int) androidx.compose.ui.res.ResourceStrings.string(key, composer as Composer) else key.toString()

    /** AndroidView(factory, modifier, update). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Any, modifier: Any?, update: Any?, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            AndroidView(
                factory = factory as (Context) -> View,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                update = if (mask.has(2) || update == null) ({}) else update as (View) -> Unit,
            )
        }
    }

    /** AndroidView(factory, modifier, onReset, onRelease, update). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(factory: Any, modifier: Any?, onReset: Any?, onRelease: Any?, update: Any?, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            AndroidView(
                factory = factory as (Context) -> View,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                onReset = if (mask.has(2)) null else onReset as ((View) -> Unit)?,
                onRelease = if (mask.has(3) || onRelease == null) ({}) else onRelease as (View) -> Unit,
                update = if (mask.has(4) || update == null) ({}) else update as (View) -> Unit,
            )
        }
    }

    /** The status pill: the text in its colour on a rounded container, outlined when a border colour is given. */
    @Composable
    @JvmStatic
    fun h(text: String, containerColor: Long, contentColor: Long, modifier: Modifier? = null, borderColor: Color? = null) {
        Surface(
            modifier = modifier ?: Modifier,
            shape = RoundedCornerShape(50),
            color = containerColor.asColor(),
            contentColor = contentColor.asColor(),
            border = borderColor?.let { BorderStroke(1.dp, it) },
        ) {
            Text(
                text,
                Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = contentColor.asColor(),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /** The status pill, for Kotlin callers that hold the colours as colours. */
    @Composable
    fun h(text: String, containerColor: Color, contentColor: Color) = h(text, containerColor.value.toLong(), contentColor.value.toLong())

    /** The status pill, for callers that hold the composer (border colour boxed). */
    @JvmStatic
    fun h(text: String, containerColor: Long, contentColor: Long, modifier: Any?, borderColor: Any?, composer: Any, changed: Int, mask: Int) {
        val border = if (mask.has(4)) null else (borderColor as? r0.q_2)?.let { it.a.asColor() }
        (composer as Composer).runComposable {
            h(text, containerColor, contentColor, if (mask.has(3)) null else modifier.mod(), border)
        }
    }

    /** Icons getters: the docx file icon and the remove-bookmark icon. */
    @JvmStatic
    fun o0(): ImageVector = namedIcon("Outlined.Description")

    @JvmStatic
    fun n0(): ImageVector = namedIcon("Filled.BookmarkRemove")
}

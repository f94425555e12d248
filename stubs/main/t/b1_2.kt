// Stand-in for the R8-merged static holder t.b1_2. Its members come from unrelated places:
// i1 = updateChangedFlags, c1 = mutableStateOf, e1 = rememberUpdatedState, f1 = derivedStateOf,
// f = CompositionLocalProvider, o = LaunchedEffect, j = DisposableEffect, L/c = material3
// Button/TextButton, v = NavBackStackEntry.LocalOwnersProvider, d0 = its saveable-state provider,
// s = the lazy layout prefetcher, E = SelectionContainer, F = a selection handle (drawn only:
// nothing here), l = IntSize(width, height), g1 = IntSize.toSize, U0 = lifecycleScope, n_3/x_2 =
// cached icons, R0/V0/X0 = icon getters, and one of the app's own helpers R8 merged here:
// H0 = download a file into Downloads with the system DownloadManager. Colours come packed in
// longs; "mask" (the last int) marks parameters not passed: bit i set = parameter i takes its
// default.
// V = an app label (text in a colour on a colour), for SwitchableLabel.
// Left out (app composables whose bodies the callers do not show): M, c0, B.
package t

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.runComposable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.compose.SaveableStateProvider
import kotlinx.coroutines.CoroutineScope

private fun Int.has(bit: Int) = this and (1 shl bit) != 0
private fun Any?.mod(): Modifier = (this as? Modifier) ?: Modifier

@Suppress("UNCHECKED_CAST")
private fun Any?.slot(): (@Composable () -> Unit)? = this as (@Composable () -> Unit)?

object b1_2 {
    /** updateChangedFlags. */
    @JvmStatic
    fun i1(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** mutableStateOf(value) with the structural policy. */
    @JvmStatic
    fun c1(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun e1(value: Any?, composer: Any): State<Any?> =
        (composer as Composer).callComposable { rememberUpdatedState(value) }

    /** snapshotFlow(block): its one caller collects it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f1(block: Any): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow(block as () -> Any?)

    /** CompositionLocalProvider(values, content). */
    @JvmStatic
    fun f(values: Array<out Any?>, content: Any, composer: Any, changed: Int) {
        val provided = values.map { it as ProvidedValue<*> }.toTypedArray()
        (composer as Composer).runComposable { CompositionLocalProvider(*provided, content = content.slot()!!) }
    }

    /** LaunchedEffect(key, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(key: Any?, block: Any, composer: Any) {
        (composer as Composer).runComposable { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    }

    /** DisposableEffect(key, effect). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(key: Any?, effect: Any, composer: Any) {
        (composer as Composer).runComposable {
            DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
        }
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun L(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any, composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            Button(
                onClick = onClick as () -> Unit,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                enabled = if (mask.has(2)) true else enabled,
                shape = if (mask.has(3)) ButtonDefaults.shape else shape as? Shape ?: ButtonDefaults.shape,
                colors = if (mask.has(4)) ButtonDefaults.buttonColors() else colors as? ButtonColors ?: ButtonDefaults.buttonColors(),
                elevation = if (mask.has(5)) ButtonDefaults.buttonElevation() else elevation as ButtonElevation?,
                border = if (mask.has(6)) null else border as BorderStroke?,
                contentPadding = if (mask.has(7)) ButtonDefaults.ContentPadding
                else contentPadding as? PaddingValues ?: ButtonDefaults.ContentPadding,
                interactionSource = if (mask.has(8)) null else interactionSource as MutableInteractionSource?,
                content = content as @Composable RowScope.() -> Unit,
            )
        }
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any, composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            TextButton(
                onClick = onClick as () -> Unit,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                enabled = if (mask.has(2)) true else enabled,
                shape = if (mask.has(3)) ButtonDefaults.textShape else shape as? Shape ?: ButtonDefaults.textShape,
                colors = if (mask.has(4)) ButtonDefaults.textButtonColors()
                else colors as? ButtonColors ?: ButtonDefaults.textButtonColors(),
                elevation = if (mask.has(5)) null else elevation as ButtonElevation?,
                border = if (mask.has(6)) null else border as BorderStroke?,
                contentPadding = if (mask.has(7)) ButtonDefaults.TextButtonContentPadding
                else contentPadding as? PaddingValues ?: ButtonDefaults.TextButtonContentPadding,
                interactionSource = if (mask.has(8)) null else interactionSource as MutableInteractionSource?,
                content = content as @Composable RowScope.() -> Unit,
            )
        }
    }

    /** NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content). */
    @JvmStatic
    fun v(entry: Any, saveableStateHolder: Any, content: Any, composer: Any, changed: Int) {
        (composer as Composer).runComposable {
            (entry as NavBackStackEntry).LocalOwnersProvider(saveableStateHolder as SaveableStateHolder, content.slot()!!)
        }
    }

    /** The saveable-state provider LocalOwnersProvider wraps its content in. */
    @JvmStatic
    fun d0(saveableStateHolder: Any, content: Any, composer: Any, changed: Int) {
        (composer as Composer).runComposable {
            (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(content.slot()!!)
        }
    }

    /** The lazy layout's prefetcher: nothing is laid out ahead here. */
    @JvmStatic
    fun s(prefetchState: Any?, itemContentFactory: Any?, subcomposeLayoutState: Any?, composer: Any, changed: Int) {}

    /** SelectionContainer(modifier, content). */
    @JvmStatic
    fun E(modifier: Any?, content: Any, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            SelectionContainer(if (mask.has(0)) Modifier else modifier.mod(), content.slot()!!)
        }
    }

    /** A selection handle: only drawn, so nothing here. */
    @JvmStatic
    fun F(
        position: Any?, isStartHandle: Boolean, direction: Any?, handlesCrossed: Boolean, modifier: Any?, content: Any?,
        composer: Any, changed: Int,
    ) {}

    /** IntSize(width, height), packed. */
    @JvmStatic
    fun l(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /** IntSize.toSize(), packed. */
    @JvmStatic
    fun g1(size: Long): Long = IntSize(size).let { Size(it.width.toFloat(), it.height.toFloat()).packedValue }

    /** lifecycleScope. */
    @JvmStatic
    fun U0(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** Downloads the file at the URL into the public Downloads folder under the name given, with a notification. */
    @JvmStatic
    fun H0(context: Context, url: String?, fileName: String?) {
        if (url == null || fileName == null) return
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** Cached icons (Filled.ExpandLess, Outlined.Public), built on first use by their callers. */
    @JvmField var n_3: v0.e_2? = null
    @JvmField var x_2: v0.e_2? = null

    /** Icons getters: the row's trailing chevron, the sign-in lock, the recommendation star. */
    @JvmStatic
    fun R0(): ImageVector = namedIcon("AutoMirrored.Filled.KeyboardArrowRight", autoMirror = true)

    @JvmStatic
    fun V0(): ImageVector = namedIcon("Outlined.Lock")

    @JvmStatic
    fun X0(): ImageVector = namedIcon("Filled.Star")

    /**
     * One of the app's labels R8 merged here (V): [text] in the packed colour [textColor] on the
     * packed colour [color]; leaves its restart lambda (app.diagram.SwitchableLabel, kind 0).
     */
    @JvmStatic
    fun V(text: String, color: Long, textColor: Long, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x56)
        c.runComposable {
            androidx.compose.material3.Text(
                text,
                Modifier.background(androidx.compose.ui.graphics.Color(color.toULong())),
                color = androidx.compose.ui.graphics.Color(textColor.toULong()),
            )
        }
        c.endRestartGroup()?.updateScope(app.diagram.SwitchableLabel(text, color, textColor, changed, 0))
    }
}

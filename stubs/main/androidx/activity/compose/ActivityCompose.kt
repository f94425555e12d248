// Stand-in for androidx.activity:activity-compose: setContent on a ComponentActivity, BackHandler,
// rememberLauncherForActivityResult and the owner composition locals, which a ComposeView fills
// from its context (the activity) and its view tree.
package androidx.activity.compose

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.d_2
import app.compose.lambda.LauncherHolder
import app.compose.lambda.LauncherRegistration
import app.compose.lambda.RandomIdSupplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.RootLocals
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

internal fun Context.findOwner(predicate: (Context) -> Boolean): Context? =
    // The app's own copy of the step (app.compose.lambdas.DispatchLambda kind 19): a wrapper's
    // base context.
    generateSequence(this) { app.compose.lambdas.DispatchLambda.variant19(it) as Context? }.firstOrNull(predicate)

object LocalOnBackPressedDispatcherOwner {
    private val local = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }.also { local ->
        RootLocals.register { view, map ->
            view.context.findOwner { it is OnBackPressedDispatcherOwner }?.let { map[local] = it }
        }
    }

    val current: OnBackPressedDispatcherOwner?
        @Composable get() = currentComposer.consume(local as CompositionLocal<OnBackPressedDispatcherOwner?>)

    infix fun provides(owner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> = local provides owner
}

object LocalActivityResultRegistryOwner {
    private val local = compositionLocalOf<ActivityResultRegistryOwner?> { null }.also { local ->
        RootLocals.register { view, map ->
            view.context.findOwner { it is ActivityResultRegistryOwner }?.let { map[local] = it }
        }
    }

    val current: ActivityResultRegistryOwner?
        @Composable get() = currentComposer.consume(local as CompositionLocal<ActivityResultRegistryOwner?>)

    infix fun provides(owner: ActivityResultRegistryOwner): ProvidedValue<ActivityResultRegistryOwner?> = local provides owner
}

/** Loads the owner locals so that they register with the root composition before it starts. */
object ActivityLocals {
    @JvmStatic
    fun load() {
        LocalOnBackPressedDispatcherOwner.hashCode()
        LocalActivityResultRegistryOwner.hashCode()
        LocalViewModelStoreOwner.hashCode()
        LocalLifecycleOwner.hashCode()
    }
}

val DefaultActivityContentLayoutParams: ViewGroup.LayoutParams = c.j_2.a

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setParentCompositionContext(parent)
        existing.setContent(content)
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // The library sets only the view tree owners that the decor view still lacks; this
            // stub overwrites all three.
            initViewTreeOwners()
            setContentView(this, DefaultActivityContentLayoutParams)
        }
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // The app's own copy of the callback (app.compose.lambda.BackPressCallback) reads the action
    // from the state, as a Function0 under its decompiled name app.function.Clock.
    val currentOnBack = rememberUpdatedState(app.function.Clock { onBack() })
    val callback = remember { app.compose.lambda.BackPressCallback(currentOnBack as app.planner.content.MutableState<*>, enabled) }
    SideEffect { callback.isEnabled = enabled }
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): LauncherRegistration {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // The app's own copies of the launcher holder, the launcher and the key supplier
    // (app.compose.lambda) do the work.
    val key = remember { RandomIdSupplier.instance.invoke() as String }
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val holder = remember { LauncherHolder() }
    val launcher = remember { LauncherRegistration(holder, currentContract as app.planner.content.MutableState<*>) }
    DisposableEffect(registry, key, contract) {
        holder.launcher = registry.register(key, contract, ActivityResultCallback<O> { currentOnResult.value(it) }) as d_2<Any?>
        onDispose { holder.launcher?.unregister() }
    }
    return launcher
}

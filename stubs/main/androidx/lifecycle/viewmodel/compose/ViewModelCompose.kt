// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose: LocalViewModelStoreOwner (filled from
// the host view's tree owner) and viewModel(), backed by the served ViewModelProvider.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.RootLocals
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object LocalViewModelStoreOwner {
    private val local = compositionLocalOf<ViewModelStoreOwner?> { null }.also { local ->
        RootLocals.register { view, map -> ViewTreeViewModelStoreOwner.get(view)?.let { map[local] = it } }
    }

    /**
     * Reads only the composition local and does no lookup of the host view's tree owner at call
     * time, unlike the library, where current falls back to the LocalView's tree owner when
     * nothing is provided.
     */
    val current: ViewModelStoreOwner?
        @Composable get() = currentComposer.consume(local as CompositionLocal<ViewModelStoreOwner?>)

    infix fun provides(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = local provides owner
}

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = defaultExtras(viewModelStoreOwner),
): VM = viewModel(VM::class, viewModelStoreOwner, key, factory, extras)

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    noinline initializer: CreationExtras.() -> VM,
): VM = viewModel(VM::class, viewModelStoreOwner, key, androidx.lifecycle.viewmodel.viewModelFactory {
    addInitializer(VM::class, initializer)
}, defaultExtras(viewModelStoreOwner))

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = defaultExtras(viewModelStoreOwner),
): VM {
    val provider = if (factory != null) {
        ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(viewModelStoreOwner.viewModelStore, viewModelStoreOwner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(viewModelStoreOwner, extras = extras)
    }
    return if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
}

fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

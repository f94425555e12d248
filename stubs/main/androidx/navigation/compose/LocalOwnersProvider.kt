// Stand-in for navigation-compose's NavBackStackEntry.LocalOwnersProvider: the entry becomes the
// content's lifecycle and view-model-store owner, and its saveable state is kept in the holder under
// a key held in the entry's view model store, so it lasts while the entry is on the back stack (or
// saved with saveState) and goes when the entry's store is cleared.
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import java.util.UUID

@Composable
fun NavBackStackEntry.LocalOwnersProvider(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalLifecycleOwner provides this,
        LocalViewModelStoreOwner provides this,
    ) {
        saveableStateHolder.SaveableStateProvider(content)
    }
}

/** The key of an entry's saveable state; when the entry's store is cleared, the state is removed. */
internal class EntryStateKey : ViewModel() {
    val key: String = UUID.randomUUID().toString()
    var holder: SaveableStateHolder? = null

    override fun onCleared() {
        holder?.removeState(key)
    }
}

/** Keeps the content's saveable state in the holder under the key of the current entry. */
@Composable
fun SaveableStateHolder.SaveableStateProvider(content: @Composable () -> Unit) {
    val entryKey = viewModel { EntryStateKey() }
    entryKey.holder = this
    SaveableStateProvider(entryKey.key, content)
}

// Stand-in for navigation-compose's NavBackStackEntry.LocalOwnersProvider: the entry becomes the
// content's lifecycle and view-model-store owner, and its saveable state is kept under a key
// remembered for that entry.
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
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

/** Keeps the content's saveable state in the holder under a key made once for this place. */
@Composable
fun SaveableStateHolder.SaveableStateProvider(content: @Composable () -> Unit) {
    val key = remember { UUID.randomUUID().toString() }
    SaveableStateProvider(key, content)
}

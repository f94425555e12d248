// Stand-in for the Compose runtime's SaveableStateHolderImpl (minified j0.h_2): composes each
// key's content in its own group under a SaveableStateRegistry of its own, made from what was saved
// for that key; when the content leaves the composition its registry is saved under the key, until
// removeState. b is SaveableStateProvider as the decompiled code calls it.
package j0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.runComposable
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class h_2(private val savedStates: MutableMap<Any, Map<String, List<Any?>>>) : SaveableStateHolder {
    /** The registry of the place this holder is remembered in (rememberSaveableStateHolder sets it). */
    var parentRegistry: SaveableStateRegistry? = null
    private val live = mutableMapOf<Any, KeyState>()

    private inner class KeyState(val key: Any) {
        var keep = true
        val registry = SaveableStateRegistry(savedStates[key]) { parentRegistry?.canBeSaved(it) ?: true }

        fun saveTo(map: MutableMap<Any, Map<String, List<Any?>>>) {
            if (!keep) return
            val saved = registry.performSave()
            if (saved.isEmpty()) map.remove(key) else map[key] = saved
        }
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        currentComposer.startMovableGroup(444418301, key)
        val state = remember { KeyState(key) }
        // Before the content: this composer forgets in composition order, so the registry is saved
        // while the content's values are still registered in it.
        DisposableEffect(Unit) {
            savedStates.remove(key)
            live[key] = state
            onDispose {
                state.saveTo(savedStates)
                live.remove(key)
            }
        }
        CompositionLocalProvider(LocalSaveableStateRegistry provides state.registry, content = content)
        currentComposer.endMovableGroup()
    }

    override fun removeState(key: Any) {
        val state = live[key]
        if (state != null) state.keep = false else savedStates.remove(key)
    }

    /** Every key's state: the saved ones and those of the contents now composed. */
    fun saveAll(): Map<Any, Map<String, List<Any?>>> {
        val all = savedStates.toMutableMap()
        live.values.forEach { it.saveTo(all) }
        return all
    }

    /** SaveableStateProvider(key, content) with the composer and changed flags given. */
    @Suppress("UNCHECKED_CAST")
    fun b(key: Any, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.runComposable { SaveableStateProvider(key) { content.invoke(currentComposer, 1) } }
    }
}

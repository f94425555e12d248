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
    private val live = mutableMapOf<Any, KeyState>()

    private inner class KeyState(val key: Any) {
        var keep = true
        val registry = SaveableStateRegistry(savedStates[key]) { true }

        fun save() {
            if (!keep) return
            val saved = registry.performSave()
            if (saved.isEmpty()) savedStates.remove(key) else savedStates[key] = saved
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
                state.save()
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

    /** SaveableStateProvider(key, content) with the composer and changed flags given. */
    @Suppress("UNCHECKED_CAST")
    fun b(key: Any, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.runComposable { SaveableStateProvider(key) { content.invoke(currentComposer, 1) } }
    }
}

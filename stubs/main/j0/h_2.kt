// Stand-in for the Compose runtime's SaveableStateHolderImpl (minified j0.h_2): composes each
// key's content in its own group; b is SaveableStateProvider as the decompiled code calls it.
package j0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder

class h_2(private val savedStates: MutableMap<Any, Map<String, List<Any?>>>) : SaveableStateHolder {
    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        currentComposer.startMovableGroup(444418301, key)
        content()
        currentComposer.endMovableGroup()
    }

    override fun removeState(key: Any) {
        savedStates.remove(key)
    }

    /** SaveableStateProvider(key, content) with the composer and changed flags given. */
    @Suppress("UNCHECKED_CAST")
    fun b(key: Any, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.startMovableGroup(444418301, key)
        content.invoke(composer, 1)
        composer.endMovableGroup()
    }
}

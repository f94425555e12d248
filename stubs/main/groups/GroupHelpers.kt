// Stand-in for two R8 outlines of inline layouts under an invented holder (groups.GroupHelpers):
// emitContent runs a node's modifier materializer then opens the content group; closeGroups ends
// the four groups around a layout's content (each flag: that end closes a node).
package groups

import androidx.compose.runtime.Composer

object GroupHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun emitContent(changed: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) {
        (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}

// Stand-in for Compose foundation's lazy-list types under their minified names (package o):
// c_2 = LazyItemScope, i_2 = LazyListScope (c = items), x = LazyListScope with the item/items
// $default statics, c0_2 = LazyListState (g = scrollToItem, k = animateScrollToItem). The real
// names in androidx.compose.foundation.lazy extend these.
package o

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

interface c_2

interface i_2 {
    fun c(count: Int, key: Any?, contentType: Any?, content: Any?)
}

interface x {
    companion object {
        /** item$default(scope, key, content, mask): bit 0 = key not passed. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(scope: x, key: Any?, content: Any?, mask: Int) {
            (scope as LazyListScope).item(if (mask and 1 != 0) null else key, null, content as @Composable LazyItemScope.() -> Unit)
        }

        /** items$default(scope, count, key, content, mask): bit 1 = key not passed. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(scope: x, count: Int, key: Any?, content: Any?, mask: Int) {
            (scope as LazyListScope).items(
                count,
                if (mask and 2 != 0) null else key as ((Int) -> Any)?,
                { null },
                content as @Composable LazyItemScope.(Int) -> Unit,
            )
        }
    }
}

abstract class c0_2 {
    abstract suspend fun g(index: Int)
    abstract suspend fun k(index: Int)
}

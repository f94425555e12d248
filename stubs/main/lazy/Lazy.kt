// Stand-in for Compose foundation's LazyListScope under invented names (package lazy):
// LazyListScope (with the item$default static) and LazyItemList (items with key and content-type
// functions). The real LazyListScope extends both.
package lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

interface LazyListScope {
    companion object {
        /** item$default(scope, key, content, mask): bit 0 = key not passed. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun item(scope: LazyListScope, key: Any?, content: Any?, mask: Int) {
            (scope as androidx.compose.foundation.lazy.LazyListScope)
                .item(if (mask and 1 != 0) null else key, null, content as @Composable LazyItemScope.() -> Unit)
        }
    }
}

interface LazyItemList {
    /** items(count, key, contentType, itemContent). */
    @Suppress("UNCHECKED_CAST")
    fun items(count: Int, key: Any?, contentType: Any?, content: Any?) {
        (this as androidx.compose.foundation.lazy.LazyListScope).items(
            count,
            key as ((Int) -> Any)?,
            (contentType as ((Int) -> Any?)?) ?: { null },
            content as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}

package list

import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's scroll state, as the scroll steps hold it. */
class ListStateWrapper(val state: LazyListState)

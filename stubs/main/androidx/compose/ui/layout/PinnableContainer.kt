// Stand-in for Compose UI's PinnableContainer and LocalPinnableContainer: an item a lazy list can
// keep composed while it is out of view. Lazy lists here compose every item, so no one provides a
// container and the local answers null.
package androidx.compose.ui.layout

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

interface PinnableContainer {
    fun pin(): PinnedHandle

    fun interface PinnedHandle {
        fun release()
    }
}

val LocalPinnableContainer: ProvidableCompositionLocal<PinnableContainer?> = compositionLocalOf { null }

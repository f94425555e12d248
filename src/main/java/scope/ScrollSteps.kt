package scope

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.animateScrollBy as scrollStateAnimateBy
import androidx.compose.foundation.lazy.LazyListState

/** Scrolls [state] by [delta] pixels with [spec]; returns the distance scrolled. */
suspend fun animateScrollBy(state: LazyListState, delta: Float, spec: AnimationSpec<Float>): Float =
    state.scrollStateAnimateBy(delta, spec)

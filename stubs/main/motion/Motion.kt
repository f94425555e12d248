// Stand-in for Compose animation/lazy-list helpers under invented names (package motion):
// AnimationVector, the empty index range, and the "no marker" constant of the lazy-scroll tracker.
package motion

typealias AnimationVector = androidx.compose.animation.core.AnimationVector

object IndexRange {
    @JvmField val EMPTY: IntRange = IntRange.EMPTY
}

object Markers {
    @JvmField val NONE: Any = Any()
}

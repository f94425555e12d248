// Stand-in for Compose animation's content transitions under invented names (package
// transition): ContentChange = ContentTransform, EnterAnim / ExitAnim = EnterTransition /
// ExitTransition (NONE = None), TransitionScope = AnimatedContentTransitionScope's initial and
// target states.
package transition

typealias ContentChange = androidx.compose.animation.ContentTransform
typealias EnterAnim = androidx.compose.animation.EnterTransition
typealias ExitAnim = androidx.compose.animation.ExitTransition

interface TransitionScope {
    fun initialState(): Any?
    fun targetState(): Any?
}

// Stand-in for Compose animation-core types under invented names (package anim): AnimationScope
// (the receiver of an animation's frame block: value, cancel) and AnimationState.
package anim

open class AnimationScope<T, V>(initialValue: T, @JvmField val a: app.lambdas.q1_2?, @JvmField var f: V?) {
    var value: T = initialValue
    var isRunning: Boolean = true
        private set

    /** cancelAnimation: the frame loop stops after this frame. */
    fun cancel() {
        isRunning = false
    }
}

typealias AnimationState = app.lambdas.n_2

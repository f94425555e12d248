/*
 * Chooses behavior by kind: kind 0 tests a value against the transition's current state; every
 * other kind builds a disposable-effect result.
 */
package app.callbacks

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import animation.TransitionDisposeResult

internal class EffectLambda(
  private val state: Transition<*>,
  private val kind: Int,
) : (Any?) -> Any {

  private fun createEffect(d: DisposableEffectScope): DisposableEffectResult = when (kind) {
    // Kind 1 passes 0; every other non-zero kind passes 1.
    1 -> TransitionDisposeResult(state, 0)
    else -> TransitionDisposeResult(state, 1)
  }

  override fun invoke(p1: Any?): Any = when (kind) {
    0 -> p1 != state.currentState
    else -> createEffect(p1 as DisposableEffectScope)
  }

}

/*
 * Animates the wrapped list's scroll by delta with the spring spec returned by springSpec().
 */
package app.scroll

import com.selvidor.app.feature.planner.springSpec
import kotlinx.coroutines.CoroutineScope
import list.ListStateWrapper
import scope.animateScrollBy

class MutexHolder(private val holder: ListStateWrapper, private val delta: Float) {

    suspend operator fun invoke(scope: CoroutineScope) {
        animateScrollBy(holder.state, delta, springSpec())
    }
}

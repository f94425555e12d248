// Stand-in for the two lambdas of kotlinx-coroutines' launchSharing under the names the decompiler
// gave them (app.flow.SharingCommandAction, app.flow.SubscriberPredicate): what a sharing
// coroutine does on each command of its SharingStarted policy, and the wait for a first subscriber.
package app.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

class SharingCommandAction(
    val flow: Flow<Any?>,
    val target: MutableSharedFlow<Any?>,
    val value: Any?,
) : suspend (SharingCommand) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(command: SharingCommand) {
        when (command) {
            SharingCommand.START -> flow.collect(target)
            SharingCommand.STOP -> Unit
            // A shared flow with no initial value forgets its replay; a state-like one goes back to it.
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                if (value === NO_VALUE) target.resetReplayCache() else target.tryEmit(value)
        }
    }

    companion object {
        /** The initial value of a sharing that has none. */
        @JvmField
        val NO_VALUE = Any()
    }
}

class SubscriberPredicate : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > 0
}

// Stand-in for kotlinx.coroutines.flow's StartedWhileSubscribed(stopTimeout, replayExpiration)
// under a minified name in an app package (app.flow.t0_2): SharingStarted.WhileSubscribed does the
// work.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

class t0_2(stopTimeoutMillis: Long, replayExpirationMillis: Long) : SharingStarted {
    private val real = SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = real.command(subscriptionCount)

    override fun toString(): String = real.toString()
}

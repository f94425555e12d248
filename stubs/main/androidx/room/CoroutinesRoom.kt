// Stand-in for androidx.room.CoroutinesRoom: running a DAO call off the main thread, and a flow that
// runs its query again each time one of its tables changes.
package androidx.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        /**
         * Always switches to Dispatchers.IO, unlike Room, which uses the database's query or
         * transaction dispatcher and calls the callable in place when a transaction is already
         * open.
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
            withContext(Dispatchers.IO) {
                if (inTransaction) db.runInTransaction(callable) else callable.call()
            }

        @JvmStatic
        fun <R> createFlow(db: d3.e0_2, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
            flow {
                val signals = Channel<Unit>(Channel.CONFLATED)
                val observer = object : InvalidationTracker.Observer(tableNames) {
                    override fun onInvalidated(tables: Set<String>) {
                        signals.trySend(Unit)
                    }
                }
                signals.trySend(Unit)
                db.e.a(observer)
                try {
                    for (signal in signals) {
                        val result = withContext(Dispatchers.IO) {
                            if (inTransaction) db.runInTransaction(callable) else callable.call()
                        }
                        emit(result)
                    }
                } finally {
                    db.e.c(observer)
                }
            }
    }
}

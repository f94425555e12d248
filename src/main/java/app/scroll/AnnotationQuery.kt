package app.scroll

import handler.ScrollHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each caller of [await] suspends; once resumed, it resumes the caller that was waiting before it.
 * While [isDone] is set, callers return at once.
 */
class AnnotationQuery : ScrollHandler {
    var isDone = false
    var waiter: Continuation<Unit>? = null

    suspend fun await() {
        if (isDone) {
            return
        }
        val previous = waiter
        // Only the newest caller is stored; the one before is held in previous.
        suspendCoroutine<Unit> { waiter = it }
        // Resuming the newest caller wakes each earlier one in reverse order.
        previous?.resume(Unit)
    }
}

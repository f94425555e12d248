package semaphore

class CancelHandler(
    private val owner: Mutex,
    private val waiter: ApiException,
    private val kind: Int
) : (Throwable?) -> Unit {
    // Releases the lock held for the cancelled waiter; kind 1 first records the waiter as owner.
    override fun invoke(cause: Throwable?) {
        // Any kind other than 0 records the waiter as owner before unlocking.
        if (kind == 0) {
            owner.unlock(waiter.owner)
        } else {
            // The owner is written before unlock, so both steps name the same waiter.
            Mutex.ownerUpdater.set(owner, waiter.owner)
            owner.unlock(waiter.owner)
        }
    }
}

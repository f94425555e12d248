package semaphore

/**
 * One segment of a semaphore's queue of waiters: its [id], the segment before it, and how many
 * pointers still reference it.
 */
class SemaphoreSegment(
    val id: Long,
    var prev: SemaphoreSegment?,
    var pointers: Int,
)

/*
 * Creates each SemaphoreSegment from its id and its predecessor, passing 0 as the third argument.
 */
package semaphore

internal object SemaphoreSegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(segmentId: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(segmentId, prev, 0)
}

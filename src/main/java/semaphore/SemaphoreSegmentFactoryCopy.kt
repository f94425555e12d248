/*
 * Builds a SemaphoreSegment linked to the previous segment from the id it is given, with 0 as the
 * third argument.
 */
package semaphore

internal object SemaphoreSegmentFactoryDup : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(segmentId: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(segmentId, prev, 0)
}

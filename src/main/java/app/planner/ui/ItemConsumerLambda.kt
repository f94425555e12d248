/*
 * A no-op callback that takes a cache entry and ignores it.
 */
package app.planner.ui

internal object ItemConsumerLambda : Function1<CacheEntry, Unit> {
    override fun invoke(entry: CacheEntry) {
    }
}

/*
 * Collects source to completion, discarding every element it emits.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectAllCoroutine(
    val source: Flow<Any?>,
) {
    suspend operator fun invoke() {
        source.collect()
    }
}

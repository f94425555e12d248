/*
 * Waits two and a half seconds, then pushes the syncer's pending changes.
 */
package app.annotation

import app.annotations.sync.AnnotationSyncer
import kotlinx.coroutines.delay

internal suspend fun AnnotationSyncer.delayedAutoSave() {
    delay(2500L)
    pushPendingChanges()
}

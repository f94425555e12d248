/*
 * Loads the library documents and publishes their count, ready count and total size to
 * planSelection. A failed load publishes nothing.
 */
package app.planner.ui2

import app.planner.model.LibraryDocument

internal suspend fun PlannerViewModel.loadSummaryStats() {
    val result = contentRepository.loadDocuments()
    if (result.isFailure) {
        return
    }
    val docs: List<LibraryDocument> = result.getOrThrow()
    val flow = planSelection
    val totalDocs = docs.size
    // Two documents of 100 and 250 bytes, one of them in state 3, give LibraryStats(2, 1, 350).
    val readyDocs = docs.count { it.state == 3 }

    var totalBytes = 0L
    val iterator = docs.iterator()
    while (iterator.hasNext()) {
        totalBytes += iterator.next().sizeBytes
    }

    flow.value = LibraryStats(totalDocs, readyDocs, totalBytes)
}

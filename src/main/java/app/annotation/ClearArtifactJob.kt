/*
 * Deletes the bookmark for artifactId, clears the view model's rawPage when it holds that
 * annotation, then resyncs the view model.
 */
package app.annotation

import app.annotations.sync.BookmarkRepository

class ClearArtifactJob(
  private val repository: BookmarkRepository,
  private val artifactId: String,
  private val holder: AnnotationViewModel,
) {

  suspend operator fun invoke() {
    repository.removeBookmark(artifactId)
    val dismissed = holder.rawPage.value
    if (dismissed?.annotationId == artifactId) holder.rawPage.value = null
    AnnotationViewModel.resync(holder)
  }
}

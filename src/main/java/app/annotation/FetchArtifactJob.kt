/*
 * Gets or creates a bookmark for the artifact on the given page under the view model's annotation
 * key, with empty text and normal priority. It records any returned annotation id as a recent
 * query, then resyncs.
 */
package app.annotation

import app.annotations.sync.BookmarkRepository
import app.pdf.model.Priority

class FetchArtifactJob(
  private val repository: BookmarkRepository,
  private val holder: AnnotationViewModel,
  private val pageNumber: Int,
  private val artifactId: String,
) {

  suspend operator fun invoke() {
    val docId = holder.annotationKey
    val saved = repository.getOrAddBookmark(
      docId,
      pageNumber,
      artifactId,
      text = "",
      priority = Priority.NORMAL,
    )
    if (saved != null) AnnotationViewModel.addRecentQuery(holder, saved.annotationId)
    AnnotationViewModel.resync(holder)
  }
}

/*
 * Saves a reader selection as a bookmark under the view model's annotation key, then resyncs the
 * view model whatever the source type was. A TextSelection is stored as type 1 and its result
 * becomes rawPage. An AnnotationQuery is stored as type 3 with its text, and any other source
 * saves nothing.
 */
package app.annotation

import app.annotations.sync.BookmarkRepository
import app.reader.AnnotationQuery
import app.reader.ReaderSource
import app.reader.TextSelection

class SyncDocumentJob(
  private val source: ReaderSource,
  private val holder: AnnotationViewModel,
  private val repository: BookmarkRepository,
  private val artifactId: String,
) {

  suspend operator fun invoke() {
    val state = holder.rawPage
    val docId = holder.annotationKey
    when (source) {
      is TextSelection -> repository.addBookmark(
        docId,
        source.pageNumber(),
        source.rect,
        artifactId,
        annotationType = 1,
      ).also {
        if (it != null) AnnotationViewModel.addRecentQuery(holder, it.annotationId)
        // When the save returns null, this clears rawPage instead of leaving the previous
        // annotation there.
        state.value = it
      }
      is AnnotationQuery -> {
        // A blank text quote is not saved.
        val q = source.text?.takeIf { it.isNotBlank() }
        if (q != null) repository.addBookmark(
          docId,
          source.pageNumber(),
          source.rect,
          artifactId,
          annotationType = 3,
          textSelectionQuery = q,
        ).also { if (it != null) AnnotationViewModel.addRecentQuery(holder, it.annotationId) } else null
      }

      else -> null
    }
    AnnotationViewModel.resync(holder)
  }
}

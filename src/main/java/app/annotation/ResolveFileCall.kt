package app.annotation

import app.api.PlanRemoteSource
import app.api.StudyApi
import app.home.snapshot.ArtifactLocal
import app.home.snapshot.ArtifactRemote

/**
 * Resolves the file the viewer opens, either a result artifact or a planner attachment,
 * as selected by [mode].
 */
class ResolveFileCall(
  private val mode: ResultSource,
  private val remoteSource: ArtifactRemote,
  private val fileId: String,
  private val localSource: ArtifactLocal,
  private val fileName: String?,
) {
  /**
   * Null when the call fails or a planner attachment has no URL.
   */
  suspend operator fun invoke(): ArtifactTarget? {
    return when (mode) {
      // Result artifact: its metadata gives the file name, MIME type and URL.
      ResultSource.RESULT -> (remoteSource as StudyApi).deleteItem(fileId)
        .getOrNull()
        ?.let { ArtifactTarget(fileName = it.title, mimeType = it.mime, url = it.url) }
      // Planner attachment: opened as a PDF when its URL is not blank.
      ResultSource.PLANNER -> (localSource as PlanRemoteSource).markComplete(fileId).getOrNull()
        ?.url?.takeIf { it.isNotBlank() }
        ?.let { ArtifactTarget(fileName = fileName.orEmpty(), mimeType = "application/pdf", url = it) }
    }
  }
}

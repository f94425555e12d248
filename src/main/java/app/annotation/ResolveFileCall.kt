package app.annotation

import app.api.OutputFetcher
import app.api.PlanRemoteSource
import app.api.SummaryStatusFetcher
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
      ResultSource.AGENT_OUTPUT -> runCatching { OutputFetcher(remoteSource as StudyApi, fileId).fetch() }
        .getOrNull()
        ?.let { ArtifactTarget(it.title, it.mime, it.url) }
      // Planner attachment: opened as a PDF when its URL is not blank.
      ResultSource.SUMMARY -> runCatching { SummaryStatusFetcher(localSource as PlanRemoteSource, fileId).fetch() }.getOrNull()
        ?.url?.takeIf { it.isNotBlank() }
        ?.let { ArtifactTarget(fileName.orEmpty(), "application/pdf", it) }
    }
  }
}

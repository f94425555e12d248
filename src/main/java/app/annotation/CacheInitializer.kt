/*
 * Builds an AnnotationViewModel when called with CreationExtras, which it does not read. It wires
 * in the annotation DAO and a BookmarkRepository tied to a per-install device id. When localOnly
 * is set, the annotation key gets a local prefix, no AnnotationSyncer is made and a
 * ResolveFileCall is supplied. Otherwise the syncer is built and resolveCall is null.
 */
package app.annotation

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import app.annotations.sync.AnnotationSyncPrefs
import app.annotations.sync.AnnotationSyncer
import app.annotations.sync.BookmarkRepository
import app.api.RemoteSource
import app.home.snapshot.ArtifactLocal
import app.home.snapshot.ArtifactRemote
import app.home.snapshot.LocalStore
import com.selvidor.app.data.local.SelviDorDatabase
import java.io.File
import java.util.UUID

class CacheInitializer(
  private val context: Context,
  private val localOnly: Boolean,
  private val artifactId: String,
  private val remoteApi: RemoteSource,
  private val localStore: LocalStore,
  private val cacheDir: File,
  private val mode: ResultSource,
  private val remoteSource: ArtifactRemote,
  private val localSource: ArtifactLocal,
  private val fileName: String,
) : (CreationExtras) -> AnnotationViewModel {
  override fun invoke(p1: CreationExtras): AnnotationViewModel {
    val dao = SelviDorDatabase
      .getDatabase(context).annotationDao()
    val repositoryDao = SelviDorDatabase
      .getDatabase(context).annotationDao()
    // Stable per-install device id, created on first use.
    val prefs = context.applicationContext.getSharedPreferences("selvidor_device", Context.MODE_PRIVATE)
    var deviceId = prefs.getString("device_id", null)
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString()
      // apply writes to disk in the background, while the in-memory preferences already return the
      // new id to later reads in this process.
      prefs.edit().putString("device_id", deviceId).apply()
    }
    val repository = BookmarkRepository(
      repositoryDao,
      deviceId,
    )
    // For example, artifactId 42 gives key local:42 for a local-only file, so its annotations use
    // a different key from the remote document's.
    val docId = if (localOnly) "local:$artifactId" else artifactId
    return AnnotationViewModel(
      localStore = localStore,
      dao = dao,
      repository = repository,
      artifactId = artifactId,
      annotationKey = docId,
      cacheDir = cacheDir,
      syncer = if (localOnly) null else AnnotationSyncer(
        localStore = SelviDorDatabase.getDatabase(context).annotationDao(),
        newMarkupSnapshot = remoteApi,
        firstSyncState = AnnotationSyncPrefs(context),
      ),
      resolveCall = if (localOnly) ResolveFileCall(
        mode = mode,
        remoteSource = remoteSource,
        fileId = artifactId,
        localSource = localSource,
        fileName = fileName,
      ) else null,
    )
  }
}

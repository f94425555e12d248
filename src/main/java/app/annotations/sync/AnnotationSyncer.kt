package app.annotations.sync

import app.annotation.delayedAutoSave
import app.api.RemoteSource
import app.navigation.toEntity
import app.navigation.toRecord
import app.pdf.model.AnnotationRecord
import app.pdf.model.mergeWith

/**
 * Reconciles the local annotation store (Room) with the remote annotation service.
 */
class AnnotationSyncer(
  private val annotationDao: AnnotationDao,
  private val remoteSource: RemoteSource,
  private val cursorStore: CursorStore
) {
  /** The syncer as the viewer's factory builds it (the local store, the server, the stored cursor). */
  constructor(localStore: AnnotationDao, newMarkupSnapshot: RemoteSource, firstSyncState: AnnotationSyncStore) :
    this(localStore, newMarkupSnapshot, firstSyncState as CursorStore)

  /**
   * A sync after an edit: waits 2.5 s (a newer edit cancels and restarts it), pushes, then pulls
   * the other devices' changes from the stored cursor.
   */
  suspend fun sync(): Result<Int> {
    delayedAutoSave()
    return pullRemoteChanges()
  }

  interface CursorStore {
    /** The most recent delta cursor consumed from the remote, or null for a cold start. */
    fun loadCursor(): String?

    fun saveCursor(cursor: String)
  }

  /**
   * Pulls the remote view of [documentId] and merges it into local storage.
   * Returns the number of annotations that were inserted or updated locally.
   */
  suspend fun syncDocument(documentId: String): Result<Int> = runCatching {
    // Only the first page is fetched, and the stored cursor is neither read nor advanced here.
    val pulled = remoteSource.fetchPage(documentId = documentId, cursor = null).getOrThrow()
    mergeRemote(pulled.annotations)
  }

  /**
   * Merges a batch of remote records into Room, resolving conflicts with [mergeWith].
   */
  suspend fun mergeRemote(remoteRecords: List<AnnotationRecord>): Int {
    if (remoteRecords.isEmpty()) return 0
    // Each id is looked up once; remote records with no local row yield no entry here.
    val localRecords = remoteRecords
      .map { it.annotationId }
      .distinct()
      .mapNotNull { id -> annotationDao.findById(id)?.toRecord() }

    val localById = LinkedHashMap<String, AnnotationRecord>(localRecords.size + remoteRecords.size)
    localRecords.forEach { localById[it.annotationId] = it }

    val changedIds = LinkedHashSet<String>()
    // A repeated id in the batch is merged against the earlier winner, not the stored row.
    remoteRecords.forEach { remote ->
      val local = localById[remote.annotationId]
      if (local == null) {
        localById[remote.annotationId] = remote
        changedIds += remote.annotationId
      } else {
        val winner = local.mergeWith(remote)
        localById[remote.annotationId] = winner
        // This is an identity check: a change is recorded only when mergeWith returns something
        // other than the local instance.
        if (winner !== local) {
          changedIds += remote.annotationId
        }
      }
    }

    // Local records that the remote lacks, or that win over a differing remote copy.
    val remoteById = remoteRecords.associateBy { it.annotationId }
    val localWins = LinkedHashSet<String>()
    localRecords.forEach { local ->
      val remote = remoteById[local.annotationId]
      if (remote == null || (local.mergeWith(remote) === local && remote != local)) {
        localWins += local.annotationId
      }
    }

    val changed = localById.values.toList().filter { it.annotationId in changedIds }
    if (changed.isEmpty()) return 0
    // Written rows lose their pending flag; this is why the push runs before the pull.
    annotationDao.upsertAll(changed.map { it.toEntity(pendingSync = false) })
    return changed.size
  }

  /**
   * Push-then-pull cycle: flushes locally edited annotations to the remote, then fetches the remote
   * delta from the stored cursor and merges it locally. Paging stops at the first failed page.
   * Returns the count of annotations updated locally by the pull.
   */
  suspend fun pullRemoteChanges(): Result<Int> = runCatching {
    // Unsent edits stay flagged, but a pulled remote winner for that row overwrites it with the
    // flag cleared.
    pushPendingChanges()
    val since = cursorStore.loadCursor()
    var pulledCount = 0
    var cursor: String? = since
    var pages = 0
    do {
      // A failed page ends the cycle without failing the result; pages merged so far stay applied.
      val page = remoteSource.fetchPage(documentId = null, cursor = cursor).getOrNull() ?: break
      pulledCount += mergeRemote(page.annotations)
      // Track the furthest cursor seen so the next cycle is incremental.
      page.highestCursor?.let { newest ->
        val current = cursorStore.loadCursor()
        // The comparison is lexicographic on strings, and the cursor only moves forward.
        if (current == null || newest > current) {
          cursorStore.saveCursor(newest)
        }
      }
      cursor = page.nextCursor
      pages++
    } while (cursor != null && pages < MAX_PAGES_PER_CYCLE)
    pulledCount
  }

  /**
   * Pushes every locally edited (pendingSync = 1) annotation to the remote, then clears the
   * pendingSync flag on the rows that the server either applied or superseded. Stops at the first
   * failed batch; rows still pending carry their flag into the next cycle.
   */
  suspend fun pushPendingChanges() {
    val pending = annotationDao.findPendingSync()
    if (pending.isEmpty()) return
    pending.chunked(BATCH_LIMIT).forEach { batch ->
      val pushResult = remoteSource.pushChanges(batch.map { it.toRecord() })
        .getOrElse {
          // Exits pushPendingChanges, so later batches are not sent this cycle.
          return
        }
      val cleared = buildSet {
        addAll(pushResult.applied)
        addAll(pushResult.superseded)
      }
      batch.forEach { entity ->
        if (entity.id in cleared) {
          annotationDao.clearPendingSync(entity.id, entity.updatedAt)
        }
      }
    }
  }

  private companion object {
    /** Upper bound on delta pages pulled in a single cycle. */
    const val MAX_PAGES_PER_CYCLE = 20

    /** Max records sent per push batch. */
    const val BATCH_LIMIT = 200
  }
}

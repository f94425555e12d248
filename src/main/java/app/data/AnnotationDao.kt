/*
 * Reads and writes the annotations table through Room. Each read has its SQL and arguments bound
 * by query(), then goes to AnnotationRowsCallable with a kind number: flow() gives a Flow that
 * queries again whenever the annotations table changes, and once() runs a single suspending read.
 * Writes run as transactions. upsertAll compiles its own INSERT OR REPLACE statement on each call,
 * and purgeDeleted takes its statement from purgeStatements. Soft-deleted rows, those with a
 * non-null deletedAt, are left out by the observing queries only.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.annotations.sync.AnnotationCountCallable
import app.annotations.sync.AnnotationEntity
import app.annotations.sync.AnnotationRowsCallable
import app.annotations.sync.AnnotationStatements
import app.annotations.sync.BookmarkCount
import app.annotations.sync.ClearPendingSyncCallable
import app.planner.mapping.MutexHolder
import kotlinx.coroutines.flow.Flow

/** The annotations DAO over [database] (the row readers and statements are the app's own classes). */
@Suppress("UNCHECKED_CAST")
class AnnotationDao(@JvmField val database: RoomDatabase) : MutexHolder(database), app.annotations.sync.AnnotationDao {
    /** Clears a row's pending flag (id, updatedAt). */
    @JvmField val statements = AnnotationStatements(database, 0)

    /** Empties the table. */
    @JvmField val pooledStatements = AnnotationStatements(database, 2)

    /** Drops rows soft-deleted before a time. */
    @JvmField val purgeStatements = AnnotationStatements(database, 1)

    /**
     * The tables that createFlow watches. A write to any of them makes every flow() query run
     * again.
     */
    private val tables = arrayOf("annotations")

    private fun query(sql: String, vararg args: Any): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size).apply {
        // Parameter indices start at 1. Any Number is bound as a long, so pageNo 3 binds 3L and a
        // Double 2.7 would become 2. Every other argument is bound as its toString() text.
        args.forEachIndexed { i, a -> if (a is Number) bindLong(i + 1, a.toLong()) else bindString(i + 1, a.toString()) }
    }

    /**
     * The false means the read runs outside a transaction.
     */
    private fun <T> flow(kind: Int, sql: String, vararg args: Any): Flow<T> =
        CoroutinesRoom.createFlow(database, false, tables, AnnotationRowsCallable(this, query(sql, *args), kind)) as Flow<T>

    private suspend fun <T> once(kind: Int, sql: String, vararg args: Any): T =
        CoroutinesRoom.execute(database, false, AnnotationRowsCallable(this, query(sql, *args), kind)) as T

    /**
     * Results are sorted by page, then oldest edit first within a page.
     */
    override fun observe(documentId: String): Flow<List<AnnotationEntity>> =
        flow(0, "SELECT * FROM annotations WHERE documentId = ? AND deletedAt IS NULL ORDER BY pageNo, updatedAt", documentId)

    override fun observeBookmarks(documentId: String): Flow<List<AnnotationEntity>> =
        flow(2, "SELECT * FROM annotations WHERE documentId = ? AND kind = 'bookmark' AND deletedAt IS NULL ORDER BY pageNo", documentId)

    /**
     * Takes no document argument. Each row is one document's count of live bookmarks.
     */
    override fun bookmarkCounts(): Flow<List<BookmarkCount>> =
        flow(3, "SELECT documentId, COUNT(*) FROM annotations WHERE kind = 'bookmark' AND deletedAt IS NULL GROUP BY documentId")

    /**
     * Has no deletedAt filter, so it also finds soft-deleted rows.
     */
    override suspend fun findById(id: String): AnnotationEntity? = once(4, "SELECT * FROM annotations WHERE id = ?", id)

    /**
     * Matches rows whose pendingSync was bound as 1 by upsertAll. Results come oldest first.
     */
    override suspend fun findPendingSync(): List<AnnotationEntity> =
        once(1, "SELECT * FROM annotations WHERE pendingSync = 1 ORDER BY updatedAt")

    /**
     * Has no deletedAt filter, unlike observeBookmarks. Results come newest first.
     */
    override suspend fun bookmarksForPage(documentId: String, pageNo: Int): List<AnnotationEntity> =
        once(5, "SELECT * FROM annotations WHERE documentId = ? AND pageNo = ? AND kind = 'bookmark' ORDER BY updatedAt DESC", documentId, pageNo)

    /**
     * A single entity goes through the same transaction path as a batch.
     */
    override suspend fun upsert(entity: AnnotationEntity) = upsertAll(listOf(entity))

    override suspend fun upsertAll(entities: List<AnnotationEntity>) {
        // The true runs the whole batch in one transaction, so if any insert throws, the batch is
        // not committed.
        CoroutinesRoom.execute(database, true) {
            // The bind indices below must follow this column order, 1 to 19.
            val stmt = database.compileStatement(
                "INSERT OR REPLACE INTO annotations (id, documentId, pageNo, rectX, rectY, rectW, rectH, paragraphIdx, charStart, " +
                    "charEnd, kind, note, strokePoints, priority, color, updatedAt, deletedAt, deviceId, pendingSync) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            try {
                for (e in entities) {
                    // Resets the previous entity's values before binding the next one.
                    stmt.clearBindings()
                    stmt.bindString(1, e.id); stmt.bindString(2, e.documentId); stmt.bindLong(3, e.pageNo.toLong())
                    stmt.bindDouble(4, e.rectX.toDouble()); stmt.bindDouble(5, e.rectY.toDouble())
                    stmt.bindDouble(6, e.rectW.toDouble()); stmt.bindDouble(7, e.rectH.toDouble())
                    stmt.bindLong(8, e.paragraphIdx.toLong()); stmt.bindLong(9, e.charStart.toLong()); stmt.bindLong(10, e.charEnd.toLong())
                    stmt.bindString(11, e.kind)
                    // note, priority and deletedAt are the only columns that can be bound as NULL.
                    if (e.note == null) stmt.bindNull(12) else stmt.bindString(12, e.note)
                    stmt.bindString(13, e.strokePoints)
                    if (e.priority == null) stmt.bindNull(14) else stmt.bindString(14, e.priority)
                    stmt.bindString(15, e.color); stmt.bindLong(16, e.updatedAt)
                    if (e.deletedAt == null) stmt.bindNull(17) else stmt.bindLong(17, e.deletedAt)
                    // Stores the flag as 1 or 0.
                    stmt.bindString(18, e.deviceId); stmt.bindLong(19, if (e.pendingSync) 1 else 0)
                    // OR REPLACE means a row with the same id is overwritten, not duplicated.
                    stmt.executeInsert()
                }
            } finally {
                // Closes the statement even when a bind or an insert throws.
                stmt.close()
            }
        }
    }

    override suspend fun clearPendingSync(id: String, updatedAt: Long): Int =
        CoroutinesRoom.execute(database, true, ClearPendingSyncCallable(this, id, updatedAt)) as Int

    override suspend fun purgeDeleted(before: Long): Int = CoroutinesRoom.execute(database, true) {
        val stmt = purgeStatements.a()
        try {
            stmt.y(before, 1)
            stmt.o()
        } finally {
            // The finally block passes the statement back to purgeStatements whether or not the
            // lines above throw.
            purgeStatements.t(stmt)
        }
    }

    /**
     * Runs as a write transaction and returns the Int the callable gives.
     */
    override suspend fun deleteAllForSync(): Int = CoroutinesRoom.execute(database, true, AnnotationCountCallable(this)) as Int

    /** The database (the name the reader's loader reads it by). */
    val db: RoomDatabase get() = database
}

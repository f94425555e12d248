/*
 * Runs one prepared Room query against the database held in source and turns the resulting cursor
 * into annotation objects, picking the mapping by kind. Kinds 0, 1, 2 and any unlisted value each
 * return a list with one AnnotationEntity per row. Kind 3 returns a list of BookmarkCount pairs
 * read by column position, and kind 4 returns a single AnnotationEntity or null. Every branch
 * closes its cursor in a finally block. Kinds 1, 4 and the fallback also release the statement
 * there, while kinds 0, 2 and 3 leave that to finalize, so the same instance can run its query
 * more than once.
 */
package app.annotations.sync

import android.database.Cursor
import app.planner.mapping.MutexHolder
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/**
 * The statement must already carry its bound arguments, since call() only executes it.
 * source.value is cast to RoomDatabase on every call, so any other object there fails with a
 * ClassCastException before a query runs. kind selects both the row mapping and who releases the
 * statement, so a kind value and the SQL it is paired with have to agree on the columns returned.
 */
class AnnotationRowsCallable(val source: MutexHolder, val statement: RoomSQLiteQuery, val kind: Int) : Callable<Any?> {
    /**
     * The return type is Any?, so callers cast the result. Kinds 0, 1, 2 and any unlisted value
     * give an ArrayList of AnnotationEntity, kind 3 gives an ArrayList of BookmarkCount, and kind
     * 4 gives an AnnotationEntity or null. An empty result gives an empty list, never null, except
     * for kind 4. Exceptions from the query, the casts or the column lookups reach the caller
     * after the branch's finally has run.
     */
    override fun call(): Any? {
        // Any kind other than 0 through 4, for example 5 or -1, takes the else branch.
        when (this.kind) {
            // Kind 0 is a full-row list mapping whose statement is not released after the run, so
            // repeated calls execute the same statement until finalize.
            0 -> {
                val tmpStmt: RoomSQLiteQuery = this.statement
                // query() executes the statement and returns a cursor positioned before the first
                // row. It is opened before the try, so the finally only ever deals with a cursor
                // that was actually created.
                val _cursor: Cursor = (this.source.value as RoomDatabase).query(tmpStmt)
                try {
                // All column indexes are resolved once, before the row loop, instead of once per
                // row. getColumnIndexOrThrow throws IllegalArgumentException if the SQL did not
                // select a column with this exact name, which aborts the call before any row is
                // read while the finally still closes the cursor.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "documentId")
                val _cursorIndexOfPageNo: Int = getColumnIndexOrThrow(_cursor, "pageNo")
                val _cursorIndexOfRectX: Int = getColumnIndexOrThrow(_cursor, "rectX")
                val _cursorIndexOfRectY: Int = getColumnIndexOrThrow(_cursor, "rectY")
                val _cursorIndexOfRectW: Int = getColumnIndexOrThrow(_cursor, "rectW")
                val _cursorIndexOfRectH: Int = getColumnIndexOrThrow(_cursor, "rectH")
                // paragraphIdx, charStart and charEnd are copied exactly as read. Nothing here
                // checks their order, so a row with charStart 10 and charEnd 4 yields an entity
                // holding exactly 10 and 4.
                val _cursorIndexOfParagraphIdx: Int = getColumnIndexOrThrow(_cursor, "paragraphIdx")
                val _cursorIndexOfCharStart: Int = getColumnIndexOrThrow(_cursor, "charStart")
                val _cursorIndexOfCharEnd: Int = getColumnIndexOrThrow(_cursor, "charEnd")
                val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "kind")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                val _cursorIndexOfStrokePoints: Int = getColumnIndexOrThrow(_cursor, "strokePoints")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
                val _cursorIndexOfPendingSync: Int = getColumnIndexOrThrow(_cursor, "pendingSync")
                // Capacity is preset to the row count, so adding entities never has to grow the
                // list. With zero rows the loop body never runs and an empty list is returned.
                val _result: ArrayList<Any?> = ArrayList<Any?>(_cursor.getCount())
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row 0 and each later call advances one row until it returns false after
                        // the last.
                        while (_cursor.moveToNext()) {
                            // Text columns are checked with isNull first, so a SQL NULL becomes a
                            // Kotlin null that the entity's nullable String parameters accept,
                            // instead of depending on what getString does for NULL.
                            var _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            var _tmpDocumentId: String?
                            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                                _tmpDocumentId = null
                            } else {
                                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                            }
                            // pageNo, the rect floats and the char offsets are read without an
                            // isNull check, so the entity always gets a number here. What a NULL
                            // in one of these columns yields is left to the Cursor implementation.
                            val _tmpPageNo: Int
                            _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo)
                            // The rect values are read with getFloat, so a stored REAL keeps its
                            // fraction (12.5 stays 12.5) and a stored INTEGER 3 comes back as 3.0.
                            val _tmpRectX: Float
                            _tmpRectX = _cursor.getFloat(_cursorIndexOfRectX)
                            val _tmpRectY: Float
                            _tmpRectY = _cursor.getFloat(_cursorIndexOfRectY)
                            val _tmpRectW: Float
                            _tmpRectW = _cursor.getFloat(_cursorIndexOfRectW)
                            val _tmpRectH: Float
                            _tmpRectH = _cursor.getFloat(_cursorIndexOfRectH)
                            val _tmpParagraphIdx: Int
                            _tmpParagraphIdx = _cursor.getInt(_cursorIndexOfParagraphIdx)
                            val _tmpCharStart: Int
                            _tmpCharStart = _cursor.getInt(_cursorIndexOfCharStart)
                            val _tmpCharEnd: Int
                            _tmpCharEnd = _cursor.getInt(_cursorIndexOfCharEnd)
                            var _tmpKind: String?
                            if (_cursor.isNull(_cursorIndexOfKind)) {
                                _tmpKind = null
                            } else {
                                _tmpKind = _cursor.getString(_cursorIndexOfKind)
                            }
                            var _tmpNote: String?
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote)
                            }
                            var _tmpStrokePoints: String?
                            if (_cursor.isNull(_cursorIndexOfStrokePoints)) {
                                _tmpStrokePoints = null
                            } else {
                                _tmpStrokePoints = _cursor.getString(_cursorIndexOfStrokePoints)
                            }
                            var _tmpPriority: String?
                            if (_cursor.isNull(_cursorIndexOfPriority)) {
                                _tmpPriority = null
                            } else {
                                _tmpPriority = _cursor.getString(_cursorIndexOfPriority)
                            }
                            var _tmpColor: String?
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                            }
                            // updatedAt is read as a plain Long with no null check. deletedAt just
                            // below keeps NULL as null, so the entity can tell an absent deletedAt
                            // apart from a stored value of 0.
                            val _tmpUpdatedAt: Long
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
                            var _tmpDeletedAt: Long?
                            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                                _tmpDeletedAt = null
                            } else {
                                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
                            }
                            var _tmpDeviceId: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                _tmpDeviceId = null
                            } else {
                                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId)
                            }
                            // SQLite has no boolean type, so pendingSync is stored as an integer
                            // and converted with != 0. A value of 0 gives false, while 1, or any
                            // other nonzero value such as 2 or -1, gives true.
                            val _tmpPendingSync: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfPendingSync)
                            _tmpPendingSync = _tmp != 0
                            // Arguments are positional and must follow the AnnotationEntity
                            // constructor order exactly, 19 values, one per column resolved above.
                            // Several neighbours share a type: the four rect floats, the paragraph
                            // and char ints, and the many Strings. Swapping two of them would
                            // still compile but would put values into the wrong fields.
                            _result.add(AnnotationEntity(_tmpId,_tmpDocumentId,_tmpPageNo,_tmpRectX,_tmpRectY,_tmpRectW,_tmpRectH,_tmpParagraphIdx,_tmpCharStart,_tmpCharEnd,_tmpKind,_tmpNote,_tmpStrokePoints,_tmpPriority,_tmpColor,_tmpUpdatedAt,_tmpDeletedAt,_tmpDeviceId,_tmpPendingSync))
                        }
                        // Returning inside the try still runs the finally. The list is already
                        // complete and holds values copied out of the cursor, so closing the
                        // cursor afterwards does not change what the caller receives.
                        return _result
                    } finally {
                        // The cursor is closed here on both the normal and the exceptional path.
                        // For kind 0 the statement stays unreleased, so a later call can execute
                        // it again.
                        _cursor.close()
                    }
            }
            // Kind 1 uses the same full-row list mapping as kind 0, but its statement is released
            // when the run ends, so this instance serves a single call.
            1 -> {
                val tmpStmt: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = (this.source.value as RoomDatabase).query(tmpStmt)
                try {
                // Indexes are looked up again on each call rather than kept on the instance. Every
                // call() gets a fresh cursor, so they are resolved against that cursor's own
                // column layout.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "documentId")
                val _cursorIndexOfPageNo: Int = getColumnIndexOrThrow(_cursor, "pageNo")
                val _cursorIndexOfRectX: Int = getColumnIndexOrThrow(_cursor, "rectX")
                val _cursorIndexOfRectY: Int = getColumnIndexOrThrow(_cursor, "rectY")
                val _cursorIndexOfRectW: Int = getColumnIndexOrThrow(_cursor, "rectW")
                val _cursorIndexOfRectH: Int = getColumnIndexOrThrow(_cursor, "rectH")
                val _cursorIndexOfParagraphIdx: Int = getColumnIndexOrThrow(_cursor, "paragraphIdx")
                val _cursorIndexOfCharStart: Int = getColumnIndexOrThrow(_cursor, "charStart")
                val _cursorIndexOfCharEnd: Int = getColumnIndexOrThrow(_cursor, "charEnd")
                val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "kind")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                val _cursorIndexOfStrokePoints: Int = getColumnIndexOrThrow(_cursor, "strokePoints")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
                val _cursorIndexOfPendingSync: Int = getColumnIndexOrThrow(_cursor, "pendingSync")
                val _result: ArrayList<Any?> = ArrayList<Any?>(_cursor.getCount())
                        // Rows come out in the order the SQL produces them, and nothing here sorts
                        // or filters them. Any ORDER BY or WHERE has to be part of the statement.
                        while (_cursor.moveToNext()) {
                            // The field-by-field mapping matches kind 0 exactly, so a change to
                            // one column's handling has to be repeated in every branch that builds
                            // an AnnotationEntity.
                            var _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            var _tmpDocumentId: String?
                            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                                _tmpDocumentId = null
                            } else {
                                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                            }
                            val _tmpPageNo: Int
                            _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo)
                            val _tmpRectX: Float
                            _tmpRectX = _cursor.getFloat(_cursorIndexOfRectX)
                            val _tmpRectY: Float
                            _tmpRectY = _cursor.getFloat(_cursorIndexOfRectY)
                            val _tmpRectW: Float
                            _tmpRectW = _cursor.getFloat(_cursorIndexOfRectW)
                            val _tmpRectH: Float
                            _tmpRectH = _cursor.getFloat(_cursorIndexOfRectH)
                            val _tmpParagraphIdx: Int
                            _tmpParagraphIdx = _cursor.getInt(_cursorIndexOfParagraphIdx)
                            val _tmpCharStart: Int
                            _tmpCharStart = _cursor.getInt(_cursorIndexOfCharStart)
                            val _tmpCharEnd: Int
                            _tmpCharEnd = _cursor.getInt(_cursorIndexOfCharEnd)
                            var _tmpKind: String?
                            if (_cursor.isNull(_cursorIndexOfKind)) {
                                _tmpKind = null
                            } else {
                                _tmpKind = _cursor.getString(_cursorIndexOfKind)
                            }
                            var _tmpNote: String?
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote)
                            }
                            var _tmpStrokePoints: String?
                            if (_cursor.isNull(_cursorIndexOfStrokePoints)) {
                                _tmpStrokePoints = null
                            } else {
                                _tmpStrokePoints = _cursor.getString(_cursorIndexOfStrokePoints)
                            }
                            var _tmpPriority: String?
                            if (_cursor.isNull(_cursorIndexOfPriority)) {
                                _tmpPriority = null
                            } else {
                                _tmpPriority = _cursor.getString(_cursorIndexOfPriority)
                            }
                            var _tmpColor: String?
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                            }
                            val _tmpUpdatedAt: Long
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
                            var _tmpDeletedAt: Long?
                            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                                _tmpDeletedAt = null
                            } else {
                                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
                            }
                            var _tmpDeviceId: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                _tmpDeviceId = null
                            } else {
                                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId)
                            }
                            val _tmpPendingSync: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfPendingSync)
                            _tmpPendingSync = _tmp != 0
                            _result.add(AnnotationEntity(_tmpId,_tmpDocumentId,_tmpPageNo,_tmpRectX,_tmpRectY,_tmpRectW,_tmpRectH,_tmpParagraphIdx,_tmpCharStart,_tmpCharEnd,_tmpKind,_tmpNote,_tmpStrokePoints,_tmpPriority,_tmpColor,_tmpUpdatedAt,_tmpDeletedAt,_tmpDeviceId,_tmpPendingSync))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // release() follows close() in the same finally, so the statement goes
                        // back to Room's pool even when the mapping threw. After this, the
                        // instance must not be called again, because a released statement can be
                        // handed out to another query.
                        tmpStmt.release()
                    }
            }
            // Kind 2 matches kind 0 in both mapping and lifetime. The statement stays alive after
            // the call and is released by finalize.
            2 -> {
                val tmpStmt: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = (this.source.value as RoomDatabase).query(tmpStmt)
                try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "documentId")
                val _cursorIndexOfPageNo: Int = getColumnIndexOrThrow(_cursor, "pageNo")
                val _cursorIndexOfRectX: Int = getColumnIndexOrThrow(_cursor, "rectX")
                val _cursorIndexOfRectY: Int = getColumnIndexOrThrow(_cursor, "rectY")
                val _cursorIndexOfRectW: Int = getColumnIndexOrThrow(_cursor, "rectW")
                val _cursorIndexOfRectH: Int = getColumnIndexOrThrow(_cursor, "rectH")
                val _cursorIndexOfParagraphIdx: Int = getColumnIndexOrThrow(_cursor, "paragraphIdx")
                val _cursorIndexOfCharStart: Int = getColumnIndexOrThrow(_cursor, "charStart")
                val _cursorIndexOfCharEnd: Int = getColumnIndexOrThrow(_cursor, "charEnd")
                val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "kind")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                val _cursorIndexOfStrokePoints: Int = getColumnIndexOrThrow(_cursor, "strokePoints")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
                val _cursorIndexOfPendingSync: Int = getColumnIndexOrThrow(_cursor, "pendingSync")
                // The list is sized to the exact row count before the loop; for example, 40 rows
                // gives a capacity of 40.
                val _result: ArrayList<Any?> = ArrayList<Any?>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            var _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            // documentId is nullable here too, so an entity is built even for a
                            // row with no document id. Any filtering of such rows has to come from
                            // the SQL or the caller.
                            var _tmpDocumentId: String?
                            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                                _tmpDocumentId = null
                            } else {
                                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                            }
                            val _tmpPageNo: Int
                            _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo)
                            val _tmpRectX: Float
                            _tmpRectX = _cursor.getFloat(_cursorIndexOfRectX)
                            val _tmpRectY: Float
                            _tmpRectY = _cursor.getFloat(_cursorIndexOfRectY)
                            val _tmpRectW: Float
                            _tmpRectW = _cursor.getFloat(_cursorIndexOfRectW)
                            val _tmpRectH: Float
                            _tmpRectH = _cursor.getFloat(_cursorIndexOfRectH)
                            val _tmpParagraphIdx: Int
                            _tmpParagraphIdx = _cursor.getInt(_cursorIndexOfParagraphIdx)
                            val _tmpCharStart: Int
                            _tmpCharStart = _cursor.getInt(_cursorIndexOfCharStart)
                            val _tmpCharEnd: Int
                            _tmpCharEnd = _cursor.getInt(_cursorIndexOfCharEnd)
                            var _tmpKind: String?
                            if (_cursor.isNull(_cursorIndexOfKind)) {
                                _tmpKind = null
                            } else {
                                _tmpKind = _cursor.getString(_cursorIndexOfKind)
                            }
                            var _tmpNote: String?
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote)
                            }
                            var _tmpStrokePoints: String?
                            if (_cursor.isNull(_cursorIndexOfStrokePoints)) {
                                _tmpStrokePoints = null
                            } else {
                                // strokePoints is passed through as one raw string, with no
                                // parsing in this class.
                                _tmpStrokePoints = _cursor.getString(_cursorIndexOfStrokePoints)
                            }
                            var _tmpPriority: String?
                            if (_cursor.isNull(_cursorIndexOfPriority)) {
                                _tmpPriority = null
                            } else {
                                _tmpPriority = _cursor.getString(_cursorIndexOfPriority)
                            }
                            // color and priority are read as text and passed on exactly as stored,
                            // with no conversion to a number or another type here.
                            var _tmpColor: String?
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                            }
                            val _tmpUpdatedAt: Long
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
                            var _tmpDeletedAt: Long?
                            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                                _tmpDeletedAt = null
                            } else {
                                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
                            }
                            var _tmpDeviceId: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                _tmpDeviceId = null
                            } else {
                                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId)
                            }
                            val _tmpPendingSync: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfPendingSync)
                            _tmpPendingSync = _tmp != 0
                            _result.add(AnnotationEntity(_tmpId,_tmpDocumentId,_tmpPageNo,_tmpRectX,_tmpRectY,_tmpRectW,_tmpRectH,_tmpParagraphIdx,_tmpCharStart,_tmpCharEnd,_tmpKind,_tmpNote,_tmpStrokePoints,_tmpPriority,_tmpColor,_tmpUpdatedAt,_tmpDeletedAt,_tmpDeviceId,_tmpPendingSync))
                        }
                        return _result
                    } finally {
                        // Only the cursor is closed here; kind 2's statement is released in
                        // finalize.
                        _cursor.close()
                    }
            }
            // Kind 3 maps an aggregate result to BookmarkCount instead of AnnotationEntity. No
            // column names are looked up, so the SQL must select the document id first and the
            // count second.
            3 -> {
                val tmpStmt: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = (this.source.value as RoomDatabase).query(tmpStmt)
                try {
                // With no name lookup, a query whose columns come in another order is not
                // rejected. It would read the wrong values instead of failing with a
                // missing-column error.
                val _result: ArrayList<Any?> = ArrayList<Any?>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            // Column 0 may be NULL, which gives a BookmarkCount with a null
                            // document id, for example for a grouped row whose key is NULL.
                            var _tmpDocumentId: String?
                            if (_cursor.isNull(0)) {
                                _tmpDocumentId = null
                            } else {
                                _tmpDocumentId = _cursor.getString(0)
                            }
                            val _tmpCount: Int
                            // Column 1 is read as an Int, so a row ("a", 3) becomes
                            // BookmarkCount("a", 3).
                            _tmpCount = _cursor.getInt(1)
                            _result.add(BookmarkCount(_tmpDocumentId,_tmpCount))
                        }
                        // With no matching rows the list is empty. A document with a count of zero
                        // appears only if the SQL itself produces such a row.
                        return _result
                    } finally {
                        // Only the cursor is closed; kind 3's statement is kept for later runs and
                        // released in finalize.
                        _cursor.close()
                    }
            }
            // Kind 4 resolves the same columns as the list kinds but reads at most one row, and it
            // releases the statement afterwards.
            4 -> {
                val tmpStmt: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = (this.source.value as RoomDatabase).query(tmpStmt)
                try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "documentId")
                val _cursorIndexOfPageNo: Int = getColumnIndexOrThrow(_cursor, "pageNo")
                val _cursorIndexOfRectX: Int = getColumnIndexOrThrow(_cursor, "rectX")
                val _cursorIndexOfRectY: Int = getColumnIndexOrThrow(_cursor, "rectY")
                val _cursorIndexOfRectW: Int = getColumnIndexOrThrow(_cursor, "rectW")
                val _cursorIndexOfRectH: Int = getColumnIndexOrThrow(_cursor, "rectH")
                val _cursorIndexOfParagraphIdx: Int = getColumnIndexOrThrow(_cursor, "paragraphIdx")
                val _cursorIndexOfCharStart: Int = getColumnIndexOrThrow(_cursor, "charStart")
                val _cursorIndexOfCharEnd: Int = getColumnIndexOrThrow(_cursor, "charEnd")
                val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "kind")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                val _cursorIndexOfStrokePoints: Int = getColumnIndexOrThrow(_cursor, "strokePoints")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
                val _cursorIndexOfPendingSync: Int = getColumnIndexOrThrow(_cursor, "pendingSync")
                // _result is a val assigned in exactly one of the two branches below, which
                // Kotlin's definite-assignment check enforces.
                val _result: AnnotationEntity?
                        // Single-row lookup: null when the query matched nothing.
                        if (_cursor.moveToFirst()) {
                            // moveToFirst reads only the first row. If the SQL matches several
                            // rows the rest are ignored, so which one is returned depends on the
                            // statement's ORDER BY.
                            var _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            var _tmpDocumentId: String?
                            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                                _tmpDocumentId = null
                            } else {
                                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                            }
                            val _tmpPageNo: Int
                            _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo)
                            val _tmpRectX: Float
                            _tmpRectX = _cursor.getFloat(_cursorIndexOfRectX)
                            val _tmpRectY: Float
                            _tmpRectY = _cursor.getFloat(_cursorIndexOfRectY)
                            val _tmpRectW: Float
                            _tmpRectW = _cursor.getFloat(_cursorIndexOfRectW)
                            val _tmpRectH: Float
                            _tmpRectH = _cursor.getFloat(_cursorIndexOfRectH)
                            val _tmpParagraphIdx: Int
                            _tmpParagraphIdx = _cursor.getInt(_cursorIndexOfParagraphIdx)
                            val _tmpCharStart: Int
                            _tmpCharStart = _cursor.getInt(_cursorIndexOfCharStart)
                            val _tmpCharEnd: Int
                            _tmpCharEnd = _cursor.getInt(_cursorIndexOfCharEnd)
                            // kind here is the row's own text column. It is unrelated to this
                            // class's kind field, which chose the branch.
                            var _tmpKind: String?
                            if (_cursor.isNull(_cursorIndexOfKind)) {
                                _tmpKind = null
                            } else {
                                _tmpKind = _cursor.getString(_cursorIndexOfKind)
                            }
                            var _tmpNote: String?
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote)
                            }
                            var _tmpStrokePoints: String?
                            if (_cursor.isNull(_cursorIndexOfStrokePoints)) {
                                _tmpStrokePoints = null
                            } else {
                                _tmpStrokePoints = _cursor.getString(_cursorIndexOfStrokePoints)
                            }
                            var _tmpPriority: String?
                            if (_cursor.isNull(_cursorIndexOfPriority)) {
                                _tmpPriority = null
                            } else {
                                _tmpPriority = _cursor.getString(_cursorIndexOfPriority)
                            }
                            var _tmpColor: String?
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                            }
                            val _tmpUpdatedAt: Long
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
                            var _tmpDeletedAt: Long?
                            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                                _tmpDeletedAt = null
                            } else {
                                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
                            }
                            var _tmpDeviceId: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                _tmpDeviceId = null
                            } else {
                                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId)
                            }
                            val _tmpPendingSync: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfPendingSync)
                            _tmpPendingSync = _tmp != 0
                            // This uses the same 19-argument positional order as the list
                            // branches. A change to AnnotationEntity's parameters has to be
                            // mirrored in every branch of call().
                            _result = AnnotationEntity(_tmpId,_tmpDocumentId,_tmpPageNo,_tmpRectX,_tmpRectY,_tmpRectW,_tmpRectH,_tmpParagraphIdx,_tmpCharStart,_tmpCharEnd,_tmpKind,_tmpNote,_tmpStrokePoints,_tmpPriority,_tmpColor,_tmpUpdatedAt,_tmpDeletedAt,_tmpDeviceId,_tmpPendingSync)
                        } else {
                            _result = null
                        }
                        // The finally below runs after this return value is fixed, so the caller
                        // gets the entity or null with the cursor already closed.
                        return _result
                    } finally {
                        _cursor.close()
                        // The statement is released immediately, so a kind-4 instance is
                        // single-use and finalize has nothing to release for it.
                        tmpStmt.release()
                    }
            }
            else -> {
                // The fallback uses the same full-row list mapping as kind 1, including releasing
                // the statement at the end.
                val tmpStmt: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = (this.source.value as RoomDatabase).query(tmpStmt)
                try {
                // A missing column throws here, before the loop. The finally still closes the
                // cursor and releases the statement.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "documentId")
                val _cursorIndexOfPageNo: Int = getColumnIndexOrThrow(_cursor, "pageNo")
                val _cursorIndexOfRectX: Int = getColumnIndexOrThrow(_cursor, "rectX")
                val _cursorIndexOfRectY: Int = getColumnIndexOrThrow(_cursor, "rectY")
                val _cursorIndexOfRectW: Int = getColumnIndexOrThrow(_cursor, "rectW")
                val _cursorIndexOfRectH: Int = getColumnIndexOrThrow(_cursor, "rectH")
                val _cursorIndexOfParagraphIdx: Int = getColumnIndexOrThrow(_cursor, "paragraphIdx")
                val _cursorIndexOfCharStart: Int = getColumnIndexOrThrow(_cursor, "charStart")
                val _cursorIndexOfCharEnd: Int = getColumnIndexOrThrow(_cursor, "charEnd")
                val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "kind")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                val _cursorIndexOfStrokePoints: Int = getColumnIndexOrThrow(_cursor, "strokePoints")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
                val _cursorIndexOfPendingSync: Int = getColumnIndexOrThrow(_cursor, "pendingSync")
                val _result: ArrayList<Any?> = ArrayList<Any?>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            var _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            var _tmpDocumentId: String?
                            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                                _tmpDocumentId = null
                            } else {
                                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                            }
                            val _tmpPageNo: Int
                            _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo)
                            val _tmpRectX: Float
                            _tmpRectX = _cursor.getFloat(_cursorIndexOfRectX)
                            val _tmpRectY: Float
                            _tmpRectY = _cursor.getFloat(_cursorIndexOfRectY)
                            val _tmpRectW: Float
                            _tmpRectW = _cursor.getFloat(_cursorIndexOfRectW)
                            val _tmpRectH: Float
                            _tmpRectH = _cursor.getFloat(_cursorIndexOfRectH)
                            val _tmpParagraphIdx: Int
                            _tmpParagraphIdx = _cursor.getInt(_cursorIndexOfParagraphIdx)
                            val _tmpCharStart: Int
                            _tmpCharStart = _cursor.getInt(_cursorIndexOfCharStart)
                            val _tmpCharEnd: Int
                            _tmpCharEnd = _cursor.getInt(_cursorIndexOfCharEnd)
                            var _tmpKind: String?
                            if (_cursor.isNull(_cursorIndexOfKind)) {
                                _tmpKind = null
                            } else {
                                _tmpKind = _cursor.getString(_cursorIndexOfKind)
                            }
                            var _tmpNote: String?
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote)
                            }
                            var _tmpStrokePoints: String?
                            if (_cursor.isNull(_cursorIndexOfStrokePoints)) {
                                _tmpStrokePoints = null
                            } else {
                                _tmpStrokePoints = _cursor.getString(_cursorIndexOfStrokePoints)
                            }
                            var _tmpPriority: String?
                            if (_cursor.isNull(_cursorIndexOfPriority)) {
                                _tmpPriority = null
                            } else {
                                _tmpPriority = _cursor.getString(_cursorIndexOfPriority)
                            }
                            var _tmpColor: String?
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                            }
                            val _tmpUpdatedAt: Long
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
                            var _tmpDeletedAt: Long?
                            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                                _tmpDeletedAt = null
                            } else {
                                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
                            }
                            var _tmpDeviceId: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                _tmpDeviceId = null
                            } else {
                                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId)
                            }
                            val _tmpPendingSync: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfPendingSync)
                            _tmpPendingSync = _tmp != 0
                            // One entity is appended per row, in cursor order.
                            _result.add(AnnotationEntity(_tmpId,_tmpDocumentId,_tmpPageNo,_tmpRectX,_tmpRectY,_tmpRectW,_tmpRectH,_tmpParagraphIdx,_tmpCharStart,_tmpCharEnd,_tmpKind,_tmpNote,_tmpStrokePoints,_tmpPriority,_tmpColor,_tmpUpdatedAt,_tmpDeletedAt,_tmpDeviceId,_tmpPendingSync))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // The cursor is closed before its statement is returned to the pool,
                        // matching the order in kinds 1 and 4.
                        tmpStmt.release()
                    }
            }
        }
    }

    // Kinds 0, 2 and 3 keep their statement for repeated runs and release it only here.
    fun finalize() {
        // No branch matches for kind 1, 4 or any other value, because call() already released
        // their statement in its finally. Releasing it again here would return it to the pool
        // twice.
        when (this.kind) {
            0 -> this.statement.release()
            2 -> this.statement.release()
            3 -> this.statement.release()
        }
    }
}

package com.selvidor.app.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.annotations.sync.AnnotationEntity
import app.auth2.CryptoServices

/**
 * The app's local database (`selvidor.db`): the reader's annotations with their sync state. One
 * instance per process, opened through [getDatabase].
 */
@Database(entities = [AnnotationEntity::class], version = 3, exportSchema = false)
open class SelviDorDatabase : RoomDatabase() {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS annotations (id TEXT NOT NULL PRIMARY KEY, documentId TEXT NOT NULL, " +
                "pageNo INTEGER NOT NULL, rectX REAL NOT NULL, rectY REAL NOT NULL, rectW REAL NOT NULL, rectH REAL NOT NULL, " +
                "paragraphIdx INTEGER NOT NULL, charStart INTEGER NOT NULL, charEnd INTEGER NOT NULL, kind TEXT NOT NULL, " +
                "note TEXT, strokePoints TEXT NOT NULL, priority TEXT, color TEXT NOT NULL DEFAULT 'yellow', " +
                "updatedAt INTEGER NOT NULL, deletedAt INTEGER, deviceId TEXT NOT NULL, pendingSync INTEGER NOT NULL)"
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_annotations_documentId ON annotations (documentId)")
    }

    private val annotations by lazy { app.data.AnnotationDao(this) }

    /** The annotations DAO (one per database). */
    open fun annotationDao(): app.data.AnnotationDao = annotations

    companion object {
        /** The open database, once built. */
        @JvmField
        @Volatile
        var instance: SelviDorDatabase? = null

        /** The builder of the shared instance (CryptoServices' database kind). */
        @JvmField
        val migrationTo23: CryptoServices = CryptoServices(23)

        /** Version 1 to 2: annotations got a priority. */
        @JvmField
        val migrationOne: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) = db.execSQL("ALTER TABLE annotations ADD COLUMN priority TEXT")
        }

        /** Version 2 to 3: annotations got a colour (yellow before). */
        @JvmField
        val migrationTwo: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) =
                db.execSQL("ALTER TABLE annotations ADD COLUMN color TEXT NOT NULL DEFAULT 'yellow'")
        }

        @JvmStatic
        fun getDatabase(context: Context): SelviDorDatabase = migrationTo23.getDatabase(context)

        @JvmStatic
        fun getInstance(context: Context): SelviDorDatabase = getDatabase(context)
    }
}

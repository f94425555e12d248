// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (minified spelling i3.b_2).
package androidx.sqlite.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface SupportSQLiteDatabase extends i3.b_2, java.io.Closeable {
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    Cursor query(String sql);

    Cursor query(String sql, Object[] bindArgs);

    Cursor query(SupportSQLiteQuery query);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    long insert(String table, int conflictAlgorithm, ContentValues values);

    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    int delete(String table, String whereClause, Object[] whereArgs);

    boolean isOpen();

    int getVersion();

    String getPath();

    @Override
    default void h() {
        beginTransaction();
    }

    @Override
    default void j() {
        setTransactionSuccessful();
    }

    @Override
    default void A() {
        endTransaction();
    }
}

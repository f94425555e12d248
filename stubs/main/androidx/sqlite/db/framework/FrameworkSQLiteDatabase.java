// Stand-in for androidx.sqlite.db.framework: the SupportSQLite interfaces over
// android.database.sqlite, as Robolectric provides it. Writes are reported to a listener (Room's
// invalidation tracker) with the table they touched, or null when it cannot be read off the SQL.
package androidx.sqlite.db.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    private static final String[] CONFLICT_VALUES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    private static final Pattern WRITE_TABLE = Pattern.compile(
            "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|REPLACE\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    public final SQLiteDatabase delegate;
    /** Told of each write: the table name, or null when unknown. */
    public Consumer<String> writeListener;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /**
     * Unlike androidx, which has no such listener, each write is parsed for its target table. For
     * "INSERT OR REPLACE INTO `notes` (...)", group 1 is notes. A qualified "main.notes" gives
     * main, because the capture stops at the dot. Statements the pattern misses and that don't
     * start with SELECT, such as CREATE TABLE or WITH ... INSERT, report null. SELECT reports
     * nothing.
     */
    void reportWrite(String sql) {
        Consumer<String> listener = writeListener;
        if (listener == null) return;
        Matcher m = WRITE_TABLE.matcher(sql);
        if (m.find()) {
            listener.accept(m.group(1));
        } else if (!sql.trim().toUpperCase(Locale.ROOT).startsWith("SELECT")) {
            listener.accept(null);
        }
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(this, delegate.compileStatement(sql), sql);
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public Cursor query(String sql) {
        return query(new SimpleSQLiteQuery(sql));
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(sql, bindArgs));
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        return delegate.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new FrameworkSQLiteProgram(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), new String[0], null);
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
        reportWrite(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
        reportWrite(sql);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        long id = delegate.insertWithOnConflict(table, null, values, conflictAlgorithm);
        if (writeListener != null) writeListener.accept(table);
        return id;
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // androidx rejects empty values with IllegalArgumentException before building the SQL,
        // while this stub has no such check.
        StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        int size = values.size();
        Object[] bindArgs = new Object[size + (whereArgs == null ? 0 : whereArgs.length)];
        int i = 0;
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        if (whereArgs != null) {
            for (Object arg : whereArgs) bindArgs[i++] = arg;
        }
        if (whereClause != null && !whereClause.isEmpty()) sql.append(" WHERE ").append(whereClause);
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        SimpleSQLiteQuery.bind(statement, bindArgs);
        // The write is reported inside executeUpdateDelete, which reads the table back from this
        // SQL. With conflictAlgorithm 5 the text is "UPDATE  OR REPLACE notes SET a=?", and the
        // pattern's \s+ still spans the double space, so it reports notes.
        return statement.executeUpdateDelete();
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        String sql = "DELETE FROM " + table + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        SupportSQLiteStatement statement = compileStatement(sql);
        SimpleSQLiteQuery.bind(statement, whereArgs);
        return statement.executeUpdateDelete();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public String getPath() {
        return delegate.getPath();
    }

    @Override
    public void close() {
        delegate.close();
    }

    static final class FrameworkSQLiteProgram implements SupportSQLiteProgram {
        private final SQLiteProgram delegate;

        FrameworkSQLiteProgram(SQLiteProgram delegate) {
            this.delegate = delegate;
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            delegate.clearBindings();
        }

        @Override
        public void close() {
            delegate.close();
        }
    }

    static final class FrameworkSQLiteStatement implements SupportSQLiteStatement {
        private final FrameworkSQLiteDatabase database;
        private final SQLiteStatement delegate;
        private final String sql;

        FrameworkSQLiteStatement(FrameworkSQLiteDatabase database, SQLiteStatement delegate, String sql) {
            this.database = database;
            this.delegate = delegate;
            this.sql = sql;
        }

        @Override
        public void execute() {
            delegate.execute();
            database.reportWrite(sql);
        }

        @Override
        public int executeUpdateDelete() {
            int rows = delegate.executeUpdateDelete();
            database.reportWrite(sql);
            return rows;
        }

        @Override
        public long executeInsert() {
            long id = delegate.executeInsert();
            database.reportWrite(sql);
            return id;
        }

        @Override
        public long simpleQueryForLong() {
            return delegate.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return delegate.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            delegate.clearBindings();
        }

        @Override
        public void close() {
            delegate.close();
        }
    }
}

// Stand-in for androidx.room.RoomDatabase under its minified name (the real-named RoomDatabase
// extends it through app.planner.mapping.e0_2): e = the invalidation tracker; the open helper,
// transactions, queries and compiled statements over the SupportSQLite database. Writes collected
// during a transaction reach the tracker when it ends successfully.
package d3;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class e0_2 {
    public final InvalidationTracker e = new InvalidationTracker();
    protected SupportSQLiteOpenHelper openHelper;
    private final ThreadLocal<Set<String>> pendingTables = new ThreadLocal<>();

    protected void setOpenHelper(SupportSQLiteOpenHelper helper) {
        this.openHelper = helper;
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return e;
    }

    protected SupportSQLiteDatabase database() {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        if (db instanceof FrameworkSQLiteDatabase) {
            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) db;
            if (framework.writeListener == null) framework.writeListener = this::onWrite;
        }
        return db;
    }

    private void onWrite(String table) {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        if (db.inTransaction()) {
            Set<String> pending = pendingTables.get();
            if (pending == null) {
                pending = new HashSet<>();
                pendingTables.set(pending);
            }
            pending.add(table);
        } else {
            Set<String> changed = new HashSet<>();
            changed.add(table);
            e.notifyTables(changed);
        }
    }

    /**
     * This asks the open helper for a writable database, so it can open one, unlike Room's isOpen,
     * which only checks a database already opened.
     */
    public boolean isOpen() {
        return openHelper != null && openHelper.getWritableDatabase().isOpen();
    }

    public void close() {
        if (openHelper != null) openHelper.close();
    }

    /**
     * No main-thread check runs here, unlike Room's query, which asserts it is off the main
     * thread.
     */
    public Cursor query(SupportSQLiteQuery query) {
        return database().query(query);
    }

    public Cursor query(String sql, Object[] args) {
        return database().query(new SimpleSQLiteQuery(sql, args));
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
        pendingSuccess.set(Boolean.TRUE);
    }

    private final ThreadLocal<Boolean> pendingSuccess = new ThreadLocal<>();

    public void endTransaction() {
        SupportSQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) {
            Set<String> pending = pendingTables.get();
            boolean success = Boolean.TRUE.equals(pendingSuccess.get());
            pendingTables.remove();
            pendingSuccess.remove();
            if (success && pending != null && !pending.isEmpty()) e.notifyTables(pending);
        }
    }

    public boolean inTransaction() {
        return database().inTransaction();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public <V> V runInTransaction(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            endTransaction();
        }
    }
}

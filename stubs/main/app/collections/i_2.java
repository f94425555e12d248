// Stand-in for androidx.room.SharedSQLiteStatement under a minified name re-homed in an app package:
// l() = the SQL, a() = acquire (the shared statement, or a new one while it is in use), t(statement)
// = release.
package app.collections;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class i_2 {
    private final app.planner.mapping.e0_2 database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private SupportSQLiteStatement stmt;

    public i_2(app.planner.mapping.e0_2 database) {
        this.database = database;
    }

    public abstract String l();

    private synchronized SupportSQLiteStatement shared() {
        if (stmt == null) stmt = database.compileStatement(l());
        return stmt;
    }

    public i3.h_2 a() {
        if (lock.compareAndSet(false, true)) return shared();
        return database.compileStatement(l());
    }

    public void t(i3.h_2 statement) {
        if (statement == stmt) lock.set(false);
    }
}

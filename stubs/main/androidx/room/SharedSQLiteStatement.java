// Stand-in for androidx.room.SharedSQLiteStatement (the minified app.collections.i_2 does the work).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement extends app.collections.i_2 {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }

    protected abstract String createQuery();

    @Override
    public final String l() {
        return createQuery();
    }

    public SupportSQLiteStatement acquire() {
        return (SupportSQLiteStatement) a();
    }

    public void release(SupportSQLiteStatement statement) {
        t(statement);
    }
}

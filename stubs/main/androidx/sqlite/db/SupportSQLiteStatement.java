// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (minified spelling i3.h_2).
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram, i3.h_2 {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();

    @Override
    default int o() {
        return executeUpdateDelete();
    }

    @Override
    default long w() {
        return executeInsert();
    }

    @Override
    default void t(int index) {
        bindNull(index);
    }

    @Override
    default void l(int index, String value) {
        bindString(index, value);
    }

    @Override
    default void y(long value, int index) {
        bindLong(index, value);
    }
}

// Stand-in for androidx.room.RoomSQLiteQuery: SQL with typed bindings, bound into the statement it
// runs as. Minified binders as callers use them: t = bindNull, l = bindString, y(value, index) =
// bindLong. acquire hands out a fresh query (no pool needed here); release clears it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int NULL = 1, LONG = 2, DOUBLE = 3, STRING = 4, BLOB = 5;

    private String sql;
    private int argCount;
    private int[] types;
    private long[] longs;
    private double[] doubles;
    private String[] strings;
    private byte[][] blobs;

    private RoomSQLiteQuery(String sql, int argCount) {
        init(sql, argCount);
    }

    private void init(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        types = new int[argCount + 1];
        longs = new long[argCount + 1];
        doubles = new double[argCount + 1];
        strings = new String[argCount + 1];
        blobs = new byte[argCount + 1][];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public static RoomSQLiteQuery copyFrom(SupportSQLiteQuery other) {
        RoomSQLiteQuery query = acquire(other.getSql(), other.getArgCount());
        other.bindTo(query);
        return query;
    }

    public void release() {
        clearBindings();
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int i = 1; i <= argCount; i++) {
            switch (types[i]) {
                case NULL: statement.bindNull(i); break;
                case LONG: statement.bindLong(i, longs[i]); break;
                case DOUBLE: statement.bindDouble(i, doubles[i]); break;
                case STRING: statement.bindString(i, strings[i]); break;
                case BLOB: statement.bindBlob(i, blobs[i]); break;
                default: break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        types[index] = NULL;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = LONG;
        longs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = DOUBLE;
        doubles[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = STRING;
        strings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = BLOB;
        blobs[index] = value;
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(types, 0);
        java.util.Arrays.fill(strings, null);
        java.util.Arrays.fill(blobs, null);
    }

    @Override
    public void close() {
        // Closing clears the bindings in this stub, unlike Room, where close on this class does
        // nothing and only release returns the query to its pool.
        release();
    }

    public void t(int index) {
        bindNull(index);
    }

    public void l(int index, String value) {
        bindString(index, value);
    }

    public void y(long value, int index) {
        bindLong(index, value);
    }
}

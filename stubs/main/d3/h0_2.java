// Stand-in for RoomSQLiteQuery's companion under its minified name: c(argCount, sql) = acquire.
package d3;

import androidx.room.RoomSQLiteQuery;

public final class h0_2 {
    private h0_2() {
    }

    public static RoomSQLiteQuery c(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}

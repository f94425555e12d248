// Stand-in for androidx.sqlite's SupportSQLiteStatement under its minified name: o =
// executeUpdateDelete, w = executeInsert, t = bindNull, l = bindString, y(value, index) = bindLong.
package i3;

public interface h_2 {
    int o();

    long w();

    void t(int index);

    void l(int index, String value);

    void y(long value, int index);
}

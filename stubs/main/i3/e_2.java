// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its minified name (type only).
package i3;

public interface e_2 {
}

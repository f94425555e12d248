// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under an invented package (app.sqlite);
// SupportSQLiteOpenHelper extends it.
package app.sqlite;

public interface OpenHelper {
}

// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory under an invented package
// (app.sqlite): makes an open helper for a configuration.
package app.sqlite;

public interface OpenHelperFactory {
    OpenHelper create(Configuration configuration);
}

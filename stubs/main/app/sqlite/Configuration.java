// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under an invented package
// (app.sqlite) with readable fields; SupportSQLiteOpenHelper.Configuration extends it.
package app.sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.planner.mapping.Callback;

/**
 * The library names these fields useNoBackupDirectory and allowDataLossOnRecovery; here they are
 * useNoBackup and multiInstance.
 */
public class Configuration extends i3.c_2 {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackup;
    /** allowDataLossOnRecovery. */
    public final boolean multiInstance;

    public Configuration(Context context, String name, Callback callback, boolean useNoBackup, boolean multiInstance) {
        super(context, name, (SupportSQLiteOpenHelper.Callback) callback, useNoBackup, multiInstance);
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackup = useNoBackup;
        this.multiInstance = multiInstance;
    }
}

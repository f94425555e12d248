// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under an invented package
// (app.sqlite.framework); the real one does the work.
package app.sqlite.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public class DatabaseOpenHelper extends FrameworkSQLiteOpenHelper {
    public DatabaseOpenHelper(Context context, String name, app.planner.mapping.Callback callback, boolean useNoBackupDirectory,
                              boolean allowDataLossOnRecovery) {
        super(context, name, (SupportSQLiteOpenHelper.Callback) callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }
}

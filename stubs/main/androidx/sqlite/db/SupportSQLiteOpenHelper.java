// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper with its Callback, Configuration and
// Factory (minified spellings i3.e_2, i3.c_2, i3.d_2; app.sqlite.OpenHelper, app.sqlite.Configuration,
// app.planner.mapping.Callback).
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper extends i3.e_2, app.sqlite.OpenHelper, java.io.Closeable {
    String getDatabaseName();

    SupportSQLiteDatabase getWritableDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    @Override
    void close();

    abstract class Callback extends app.planner.mapping.Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(SupportSQLiteDatabase db) {
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException(
                    "Can't downgrade database from version " + oldVersion + " to " + newVersion);
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    class Configuration extends app.sqlite.Configuration {
        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory,
                             boolean allowDataLossOnRecovery) {
            super(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
        }

        public Configuration(Context context, String name, Callback callback) {
            this(context, name, callback, false, false);
        }
    }

    interface Factory extends i3.d_2 {
        SupportSQLiteOpenHelper create(i3.c_2 configuration);

        @Override
        default i3.e_2 f(i3.c_2 configuration) {
            return create(configuration);
        }
    }
}

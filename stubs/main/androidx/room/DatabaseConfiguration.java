// Stand-in for androidx.room.DatabaseConfiguration: what the builder settled on.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean fallbackToDestructiveMigration;
    public final int version;
    /**
     * Room keeps migrations in a MigrationContainer; here they are a plain list filled after
     * construction.
     */
    public final List<androidx.room.migration.Migration> migrations = new java.util.ArrayList<>();

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory,
                                 List<RoomDatabase.Callback> callbacks, boolean fallbackToDestructiveMigration, int version) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
        this.callbacks = callbacks;
        this.fallbackToDestructiveMigration = fallbackToDestructiveMigration;
        this.version = version;
    }
}

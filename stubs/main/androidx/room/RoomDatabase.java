// Stand-in for androidx.room.RoomDatabase: a database opened through a SupportSQLiteOpenHelper
// (framework SQLite by default). The schema comes from createAllTables (overridden by the concrete
// database) and the builder's callbacks; the version from @Database. Work is in d3.e0_2.
package androidx.room;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomDatabase extends app.planner.mapping.e0_2 {
    private DatabaseConfiguration configuration;

    public void init(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        setOpenHelper(createOpenHelper(configuration));
    }

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(config.version) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                createAllTables(db);
                for (Callback cb : config.callbacks) cb.onCreate(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                if (migrate(config, db, oldVersion, newVersion)) return;
                if (!config.fallbackToDestructiveMigration) {
                    throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                            + " was required but not found.");
                }
                dropAllTables(db);
                onCreate(db);
                for (Callback cb : config.callbacks) cb.onDestructiveMigration(db);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // For a downgrade, migrate's loop runs no step and returns true, so nothing is
                // migrated or dropped, whereas Room looks for downgrade migrations and otherwise
                // fails unless destructive fallback is allowed.
                onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                for (Callback cb : config.callbacks) cb.onOpen(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(
                new SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback));
    }

    /** Runs the registered migrations from oldVersion up to newVersion; false when no path exists. */
    private static boolean migrate(DatabaseConfiguration config, SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        List<androidx.room.migration.Migration> path = new ArrayList<>();
        int at = oldVersion;
        while (at < newVersion) {
            androidx.room.migration.Migration step = null;
            for (androidx.room.migration.Migration m : config.migrations) {
                if (m.startVersion == at && m.endVersion <= newVersion && (step == null || m.endVersion > step.endVersion)) step = m;
            }
            if (step == null) return false;
            path.add(step);
            at = step.endVersion;
        }
        for (androidx.room.migration.Migration m : path) m.migrate(db);
        return true;
    }

    /** Creates this database's tables; the concrete database says what they are. */
    protected void createAllTables(SupportSQLiteDatabase db) {
    }

    /** Drops every table this database created (for destructive migrations). */
    protected void dropAllTables(SupportSQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String table : tables) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }

    public void clearAllTables() {
        SupportSQLiteDatabase db = database();
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        runInTransaction(() -> {
            for (String table : tables) db.execSQL("DELETE FROM `" + table + "`");
        });
    }

    public DatabaseConfiguration getConfiguration() {
        return configuration;
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> extends app.planner.mapping.CursorStore {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<Callback> callbacks = new ArrayList<>();
        private boolean fallbackToDestructiveMigration;
        private SupportSQLiteOpenHelper.Factory factory;
        private final List<androidx.room.migration.Migration> migrations = new ArrayList<>();

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            fallbackToDestructiveMigration = true;
            return this;
        }

        /**
         * The flag is ignored and dropAllTables always drops every table in sqlite_master, whereas
         * Room, given false, drops only its own schema's tables.
         */
        public Builder<T> fallbackToDestructiveMigration(boolean dropAllTables) {
            fallbackToDestructiveMigration = true;
            return this;
        }

        @Override
        public Builder<T> addMigrations(androidx.room.migration.Migration... added) {
            java.util.Collections.addAll(migrations, added);
            return this;
        }

        /**
         * Has no effect, since no thread is checked here, whereas Room throws on main-thread
         * queries unless this is called.
         */
        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        public Builder<T> openHelperFactory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T build() {
            Database annotation = klass.getAnnotation(Database.class);
            int version = annotation != null ? annotation.version() : 1;
            DatabaseConfiguration config = new DatabaseConfiguration(context, name,
                    factory != null ? factory : new FrameworkSQLiteOpenHelperFactory(), callbacks,
                    fallbackToDestructiveMigration, version);
            config.migrations.addAll(migrations);
            Class<?> impl;
            try {
                impl = Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader());
            } catch (ClassNotFoundException e) {
                // Without an _Impl class the annotated class itself is instantiated, whereas Room
                // fails when _Impl does not exist.
                impl = klass;
            }
            try {
                T db = (T) impl.getDeclaredConstructor().newInstance();
                db.init(config);
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getCanonicalName(), e);
            }
        }
    }
}

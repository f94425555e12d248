// Stand-in for androidx.room.RoomDatabase.Builder under an invented name (app.planner.mapping.CursorStore):
// addMigrations and build, as the database's companion calls them.
package app.planner.mapping;

import androidx.room.migration.Migration;

public abstract class CursorStore {
    public abstract CursorStore addMigrations(Migration... migrations);

    public abstract Object build();
}

/*
 * Creates database open helpers that keep only the name and callback from the incoming
 * configuration. The helper uses the context stored at construction and sets both boolean flags to
 * true. The flags are forced whatever the caller passed.
 */
package app.work.db;

import android.content.Context;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.mapping.Callback;
import app.sqlite.Configuration;
import app.sqlite.OpenHelper;
import app.sqlite.OpenHelperFactory;
import app.sqlite.framework.DatabaseOpenHelper;

public final class NoBackupOpenHelperFactory implements OpenHelperFactory {

    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final OpenHelper create(Configuration configuration) {
        Context context = this.context;
        // The stored context is null-checked only when create runs, not in the constructor.
        PlannerComposables.checkNotNullParameter(context, "$context");
        String name = configuration.name;
        Callback callback = configuration.callback;
        PlannerComposables.checkNotNullParameter(callback, "callback");
        // The double negation reduces to rejecting a null or empty name; for example, a name of ""
        // throws IllegalArgumentException.
        if (!(!(name == null || name.length() == 0))) {
            throw new IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // useNoBackup and multiInstance are both set to true here, overriding the incoming
        // configuration.
        Configuration noBackupConfiguration = new Configuration(context, name, callback, true, true);
        return new DatabaseOpenHelper(noBackupConfiguration.context,
                noBackupConfiguration.name, noBackupConfiguration.callback,
                noBackupConfiguration.useNoBackup,
                noBackupConfiguration.multiInstance);
    }
}

/*
 * Persists the annotation sync cursor as one string under the key "cursor" in its own
 * SharedPreferences file.
 */
package app.annotations.sync;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.CryptoServices;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class AnnotationSyncPrefs implements AnnotationSyncStore {
    public final SharedPreferences prefs;

    public static final CryptoServices factory = new CryptoServices(24, 0);

    public AnnotationSyncPrefs(Context context) {
        PlannerComposables.checkNotNullParameter(context, "context");
        // The application context keeps this store from holding on to the passed context; mode 0
        // is MODE_PRIVATE.
        this.prefs = context.getApplicationContext()
                .getSharedPreferences("selvidor_annotation_sync", 0);
    }

    @Override
    public String loadCursor() {
        // Returns null until a cursor has been saved.
        return this.prefs.getString("cursor", null);
    }

    @Override
    public void saveCursor(String cursor) {
        // apply updates memory at once and writes to disk in the background; saving null removes
        // the key, so loadCursor returns null again.
        this.prefs.edit().putString("cursor", cursor).apply();
    }
}

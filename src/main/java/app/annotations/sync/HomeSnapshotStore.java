/*
 * Keeps JSON strings for one sub at a time in SharedPreferences, along with the time of the last
 * save. It returns them as a HomeSnapshot only to that same sub and only within the age window.
 * saveSnapshot can write any key, but loadSnapshot reads only "me_json" and "documents_json".
 */
package app.annotations.sync;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.t0_2;

import app.auth2.CryptoServices;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class HomeSnapshotStore implements AuthSession {
    public final Context context;
    public final l6.i_2 prefs;
    public final v6.a_2 clock;

    static {
        new CryptoServices(22, 0);
    }

    public HomeSnapshotStore(Context mainActivity) {
        ClockMillis clock = ClockMillis.instance;
        PlannerComposables.checkNotNullParameter(mainActivity, "context");
        this.clock = clock;
        this.context = mainActivity.getApplicationContext();
        t0_2 initializer = new t0_2(4, this);
        this.prefs = new l6.i_2(initializer);
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final HomeSnapshot loadSnapshot(String sub) {
        // A null sub, or one for which d7.k_2.z2 holds, yields no snapshot.
        if (sub == null || d7.k_2.z2(sub)) {
            return null;
        }
        if (PlannerComposables.equalsNullSafe(this.getPrefs().getString("sub", null), sub)) {
            long now = ((Number) clock.invoke()).longValue();
            // A missing saved_at_ms reads as 0, and a clock behind savedAt makes the age negative.
            // For example, a snapshot saved at 1,000 and read at 604,801,000 has an age of exactly
            // 604,800,000 and passes; 1 ms later it fails.
            long savedAt = this.getPrefs().getLong("saved_at_ms", 0);
            // snapshots are only used for up to seven days after saving
            if (0 <= now - savedAt && now - savedAt < 604_800_001) {
                String meJson = this.getPrefs().getString("me_json", null);
                String documentsJson = this.getPrefs().getString("documents_json", null);
                // Both strings null yields null rather than an empty snapshot.
                if (meJson != null || documentsJson != null) {
                    return new HomeSnapshot(meJson, documentsJson);
                }
            }
        }
        return null;
    }

    public final void saveSnapshot(String sub, String key, String value) {
        if (sub == null || d7.k_2.z2(sub)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPrefs().edit();
        // A different stored sub drops both JSON values first, so one sub's strings never reach
        // another.
        if (!PlannerComposables.equalsNullSafe(this.getPrefs().getString("sub", null), sub)) {
            editor.remove("me_json").remove("documents_json");
        }
        // saved_at_ms is refreshed on every save, so saving one key also renews the age of the
        // other key's older value.
        editor.putString("sub", sub)
                .putString(key, value)
                .putLong("saved_at_ms", ((Number) this.clock.invoke()).longValue())
                .apply();
    }
}

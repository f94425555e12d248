// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: this install's registration token,
// made locally once and kept in the app's preferences (there is no messaging server here).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static Context appContext;
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /** Where the token is kept; the messaging service sets it when it is created. */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (appContext == null) {
            try {
                // The running application, as the real library finds it through its provider.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                initialize((Context) app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
            }
        }
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public Task<String> getToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString("fcm_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("fcm_token", token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        prefs().edit().remove("fcm_token").apply();
        return Tasks.forResult(null);
    }

    public boolean isAutoInitEnabled() {
        return true;
    }
}

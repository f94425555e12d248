package app.locale;

import android.content.Context;

/**
 * The contexts strings are resolved through. {@link #context} (also read as
 * {@link #localizedContext}) carries the app language the user picked; {@link #appContext} (also
 * read as {@link #fallbackContext} and {@link #baseContext}) is the application context, used when
 * no localized context is set yet. MainActivity sets them through {@code locale.LocaleManager},
 * which keeps the spellings in step.
 */
public final class LocaleManager {
    private LocaleManager() {}

    public static Context context;
    public static Context localizedContext;
    public static Context appContext;
    public static Context fallbackContext;
    public static Context baseContext;

    /** Sets the localized context under both of its names. */
    public static void setLocalized(Context value) {
        context = value;
        localizedContext = value;
    }

    /** Sets the application context under all of its names. */
    public static void setApplication(Context value) {
        appContext = value;
        fallbackContext = value;
        baseContext = value;
    }

    /** The localized context, else the application one. */
    public static Context current() {
        return localizedContext != null ? localizedContext : appContext;
    }

    /** A string resource in the app language; LocaleManager must have a context by now. */
    public static String getString(int resId) {
        Context ctx = current();
        if (ctx == null) throw new IllegalArgumentException("LocaleManager.init() must run before string() is used");
        return ctx.getString(resId);
    }
}

/*
 * Reports whether a context is backed by device-protected storage, through the Android call of
 * that name.
 */
package app.work.db;

import android.content.Context;

public abstract class StorageUtils {
    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }
}

/*
 * Creates an auth store on demand from a context, either through AppNavigation or by opening an
 * encrypted preferences file with a freshly built master key. A failed open is logged, the file is
 * deleted and the open is retried once with the same key, so the stored sign-in is lost, and a
 * second failure propagates to the caller.
 */
package androidx.navigation.compose

import android.content.Context
import android.util.Log
import app.navigation.AppNavigation
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.jvm.internal.Lambda

/**
 * m 0 builds the store through AppNavigation. Any other m opens the encrypted preferences file
 * "selvidor_auth".
 */
class n_2(val n: Context, val m: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (m) {
            0 -> AppNavigation.createStore(n)
            else -> {
                val applicationContext = n.applicationContext
                val masterKeyBuilder = h3.c_2(applicationContext)
                // The key comes from the builder after b(), and the retries below reuse this same
                // key rather than building a new one.
                masterKeyBuilder.b()
                val masterKey = masterKeyBuilder.a()
                // An unusable key or file is deleted and the store is created again.
                val prefs: h3.b_2 = try {
                    h3.b_2.a(applicationContext, "selvidor_auth", masterKey)
                } catch (e: GeneralSecurityException) {
                    Log.w(
                        "EncryptedAuthStore",
                        "EncryptedSharedPreferences key invalid \u2014 wiping stale file and recovering (user signed out)",
                        e,
                    )
                    applicationContext.deleteSharedPreferences("selvidor_auth")
                    h3.b_2.a(applicationContext, "selvidor_auth", masterKey)
                } catch (e: IOException) {
                    Log.w(
                        "EncryptedAuthStore",
                        "EncryptedSharedPreferences file corrupt \u2014 wiping and recovering (user signed out)",
                        e,
                    )
                    applicationContext.deleteSharedPreferences("selvidor_auth")
                    h3.b_2.a(applicationContext, "selvidor_auth", masterKey)
                }
                prefs
            }
        }
    }
}

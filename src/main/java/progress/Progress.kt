package progress

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Where progress of the app's background work is read from; MainActivity sets it at start. */
object ProgressRegistry {
    @Volatile
    @JvmStatic
    var source: AndroidProgressSource? = null
}

/** Progress read through the application [context] (the app's own work and downloads). */
class AndroidProgressSource(val context: Context)

/** A progress holder with its own main-thread [scope] (one per holder). */
class ProgressState(val scope: CoroutineScope)

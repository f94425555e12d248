package androidx.lifecycle

import android.content.Context
import android.content.SharedPreferences
import app.annotations.sync.HomeSnapshotStore

/**
 * The app's lazy initializers merged under one name: [tag] 4 opens the home snapshot store's
 * preferences file ([owner] is the HomeSnapshotStore).
 */
class t0_2(private val tag: Int, private val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        4 -> (owner as HomeSnapshotStore).context.getSharedPreferences("selvidor_home_snapshot", Context.MODE_PRIVATE) as SharedPreferences
        else -> throw IllegalStateException("No initializer $tag")
    }
}

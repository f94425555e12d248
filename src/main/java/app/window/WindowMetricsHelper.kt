package app.window

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect

/** The window's bounds where the platform gives no window metrics (API 28 and 29). */
object WindowMetricsHelper {
    /** The activity's decor view bounds on screen, else the display's size. */
    fun getBounds(activity: Activity): Rect {
        val decor = activity.window?.decorView
        if (decor != null && decor.width > 0 && decor.height > 0) {
            val location = IntArray(2)
            decor.getLocationOnScreen(location)
            return Rect(location[0], location[1], location[0] + decor.width, location[1] + decor.height)
        }
        val size = Point()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getSize(size)
        return Rect(0, 0, size.x, size.y)
    }
}

package app.chat.render

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The touch feedback a screen gives: [clear] a light tick on a selection or a tap, [onReady] a
 * confirmation when something the user waited for is done. Without a view it does nothing.
 */
class CoroutineScopeHolder(private val view: View?) {
    fun clear() {
        view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    fun onReady() {
        view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
    }
}

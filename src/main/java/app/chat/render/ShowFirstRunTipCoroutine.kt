/*
 * Logs tipText at the given tone once per prefKey after waiting delayMillis, recording the key as
 * true in a private SharedPreferences file. Later calls for the same key return before waiting.
 */
package app.chat.render

import android.content.Context
import app.text.StringHelpers
import app.ui.progress.AppLogger
import app.ui.progress.LogLevel
import com.selvidor.app.feature.planner.PlannerComponents

suspend fun showFirstRunTip(
    context: Context,
    prefKey: String,
    delayMillis: Long,
    tipText: String,
    tone: LogLevel,
) {
    val prefs = context.applicationContext
        .getSharedPreferences("selvidor_first_run_tips", Context.MODE_PRIVATE)
    if (prefs.getBoolean(prefKey, false)) return
    PlannerComponents.delay(delayMillis)
    // A blank tipText logs nothing and leaves the key unset, so a later call waits and checks
    // again.
    if (!StringHelpers.isBlank(tipText)) {
        val prefs = context.applicationContext
            .getSharedPreferences("selvidor_first_run_tips", Context.MODE_PRIVATE)
        // The key is checked again after the wait, so if another call set it meanwhile, the tip is
        // not logged twice. The flag is written before logging.
        if (!prefs.getBoolean(prefKey, false)) {
            prefs.edit().putBoolean(prefKey, true).apply()
            AppLogger.log(tipText, tone)
        }
    }
}

package util

import app.planner.model.PlanStreak
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage

/** The planner's failure texts: what a failed call says to the user. */
object StringUtils {
    /**
     * The message for a failed plan call. A refusal (403) while the user is at [maxActivePlans]
     * active plans reads as the active-plan limit; anything else keeps the call's own message.
     */
    @JvmStatic
    fun toFailure(error: Throwable, streak: PlanStreak?, maxActivePlans: Int?): String {
        val denied = app.locale.LocaleManager.current()?.getString(R.string.err_access_denied)
        if (maxActivePlans != null && error.message == denied) {
            return app.locale.LocaleManager.current()!!.getString(R.string.planner_new_locked_active, maxActivePlans)
        }
        return error.toErrorMessage()
    }

    /** The same text, under the name the session and delete calls use. */
    @JvmStatic
    fun failureOf(error: Throwable, streak: PlanStreak?, maxActivePlans: Int?): String = toFailure(error, streak, maxActivePlans)
}

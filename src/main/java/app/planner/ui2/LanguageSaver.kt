/*
 * Takes a chosen language code and either stores it as one content type's output language or, when
 * scope is 0, saves it as the app language and restarts the activity.
 */
package app.planner.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Kind 0 switches the app language and recreates the activity;
 * any other kind stores the output language for the content type in [labelHolder].
 */
internal class LanguageSaver(
    private val labelHolder: String,
    private val context: Context,
    private val prefsHolder: MutableState<Any?>,
    private val scope: Int
) : (String) -> Unit {

    override fun invoke(code: String) {
        // Any non-zero scope takes this branch, where labelHolder names a content type rather than
        // a language.
        if (scope != 0) {
            prefsHolder.value = code
            // Labels other than diagram, quiz and summary still update prefsHolder but persist
            // nothing.
            when (labelHolder) {
                "diagram" -> context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
                    .edit().putString("out_lang_diagram", code).apply()
                "quiz" -> context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
                    .edit().putString("out_lang_quiz", code).apply()
                "summary" -> context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
                    .edit().putString("out_lang_summary", code).apply()
            }
        } else {
            prefsHolder.value = false
            // Here labelHolder is compared as a language code, so choosing the same code only sets
            // prefsHolder to false, with no save or restart.
            if (code != labelHolder) {
                context.getSharedPreferences("selvidor_locale", Context.MODE_PRIVATE)
                    .edit().putString("app_lang", code).apply()
                (context as? Activity)?.recreate()
            }
        }
    }
}

/*
 * Wraps one of three actions in a no-argument function, with kind choosing the branch: kind 0
 * shows the key as a long toast, kind 1 clears the first-run tips preferences and logs the key as
 * a success, and any other kind resolves the saved output language for a content type. The first
 * two branches return Unit.
 */
package app.library.ui

import android.content.Context
import android.widget.Toast
import app.ui.progress.AppLogger
import app.ui.progress.LogLevel
import app.planner.compose.outputLanguageFromCode

class AppStateAction(
    private val context: Context?,
    private val kind: Int,
    private val key: String?
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                Toast.makeText(context, key, Toast.LENGTH_LONG).show()
                return Unit
            }
            1 -> {
                // This branch needs a non-null context and, for the log call below, a non-null
                // key; apply writes the cleared preferences asynchronously.
                context!!.applicationContext
                    .getSharedPreferences("selvidor_first_run_tips", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()

                AppLogger.record(key!!, LogLevel.Success)
                return Unit
            }
            else -> {
                // لغة المخرجات المحفوظة لنوع المحتوى، والافتراضي "ar"
                return outputLanguageFromCode(
                    if (context == null || key == null) "ar" else run {
                        // Preferences are opened lazily, so an unrecognized key such as "notes"
                        // returns "ar" without touching storage, while "summary" with a stored
                        // "en" yields "en".
                        val prefs = { context!!.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE) }
                        when (key) {
                            "quiz" -> prefs().getString("out_lang_quiz", "ar") ?: "ar"
                            "summary" -> prefs().getString("out_lang_summary", "ar") ?: "ar"
                            "diagram" -> prefs().getString("out_lang_diagram", "ar") ?: "ar"
                            else -> "ar"
                        }
                    }
                )
            }
        }
    }
}

/*
 * Persists a user's choice into app-private shared preferences and updates the given Compose
 * state. Variant 0 adds a coach mark key to the seen set and clears the state, variant 1 stores
 * the reader theme, and any other variant stores the output language string.
 */
package app.annotation

import android.content.Context
import androidx.compose.runtime.MutableState
import app.reader.ReaderMode
import y5.CoachMarkId
import com.selvidor.app.feature.planner.PlannerComposables

/**
 * variant 0 records a dismissed coach mark, 1 persists the reader theme, others persist the output language.
 */
class PreferenceWriter(private val context: Context, private val state: MutableState<Any?>, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        when (variant) {
            0 -> {
                val mark = selection as CoachMarkId
                // The stored set is copied before adding, because Android forbids modifying a set
                // returned by getStringSet; a repeated key collapses into one entry.
                context.getSharedPreferences("coach_marks", android.content.Context.MODE_PRIVATE).edit().putStringSet("seen", (context.getSharedPreferences("coach_marks", android.content.Context.MODE_PRIVATE).getStringSet("seen", emptySet())?.toSet() ?: emptySet()) + mark.key).apply()
                PlannerComposables.coachMarkDismissed = true
                state.value = (null)
            }
            1 -> {
                val chosen = selection as ReaderMode
                state.value = (chosen)
                // apply() writes to disk asynchronously, after the state has already changed.
                context.getSharedPreferences("reader_prefs", Context.MODE_PRIVATE).edit().putString("theme", chosen.key).apply()
            }
            else -> {
                state.value = (selection as String)
                context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE).edit().putString("out_lang_teacher_exam", selection).apply()
            }
        }
    }
}

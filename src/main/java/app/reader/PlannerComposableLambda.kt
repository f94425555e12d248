/*
 * Holds the arguments of one label or color-picker call so it can be replayed as a (Composer, Int)
 * lambda; invoke forwards to content, which ignores force and passes changed, with its lowest bit
 * set, through updateChangedFlags.
 */
package app.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.picker.ColorPicker
import com.selvidor.app.feature.planner.PlannerLabel

/** Recomposes [PlannerLabel] (content type 0) or [ColorPicker] (any other type). */
class PlannerComposableLambda(
    val text: String,
    val onChange: (String) -> Unit,
    val changed: Int,
    val contentType: Int
) : (Composer, Int) -> Unit {
    fun content(composer: Composer, force: Int) {
        when (contentType) {
            0 -> PlannerLabel(text, onChange, composer, updateChangedFlags(changed or 1))
            else -> ColorPicker(text, onChange, composer, updateChangedFlags(changed or 1))
        }
    }

    override fun invoke(composer: Composer, force: Int) {
        content(composer, force)
    }
}

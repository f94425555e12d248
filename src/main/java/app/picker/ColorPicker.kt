package app.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import app.reader.PlannerComposableLambda

/**
 * The planner's colour picker ([app.planner.exam.ColorPicker]) for code that holds the composer by
 * hand: draws it, and leaves its restart lambda (content type 1) with the scope.
 */
fun ColorPicker(selected: String, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(0x436f6c50)
    c.runComposable { app.planner.exam.ColorPicker(selected, onSelect) }
    c.endRestartGroup()?.updateScope(PlannerComposableLambda(selected, onSelect, changed, 1))
}

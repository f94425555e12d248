package com.selvidor.app.feature.planner

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import app.reader.PlannerComposableLambda

/**
 * A planner entry's label, editable: a field showing [text] that hands each edit to [onChange]. For
 * code that holds the composer by hand; leaves its restart lambda (content type 0) with the scope.
 */
fun PlannerLabel(text: String, onChange: (String) -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(0x506c4c62)
    c.runComposable { OutlinedTextField(value = text, onValueChange = onChange) }
    c.endRestartGroup()?.updateScope(PlannerComposableLambda(text, onChange, changed, 0))
}

/*
 * Holds a picker's title, options, current value and selection callback, and renders them through
 * OptionPicker.
 */
package app.diagram

import androidx.compose.runtime.Composable
import app.planner.compose.OptionPicker

private class SelectableItemContent(
    private val title: String,
    private val items: List<String>,
    private val selected: String,
    private val onSelected: (String) -> Unit,
) {
    @Composable()
    fun Content(): Unit = OptionPicker(title, items, selected, onSelected)
}

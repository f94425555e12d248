package com.selvidor.app.feature.agent

import androidx.compose.runtime.MutableState

/**
 * Text change callback. Modes 0 and 1 accept input of at most [limit] characters;
 * mode 2 replaces the list entry at index [limit] with the new text.
 */
@Suppress("UNCHECKED_CAST")
class InputChangeHandler(val limit: Int, val state: MutableState<*>, val mode: Int) : (String) -> Unit {

    /**
     * The index is stored in limit, and mode is fixed to 2.
     */
    constructor(state: MutableState<List<String>>, index: Int) : this(index, state, 2)

    override fun invoke(text: String) {
        when (mode) {
            // Text longer than limit is dropped whole rather than truncated, so the previous value
            // stays. state must hold a String.
            0, 1 -> if (text.length <= limit) (state as MutableState<String>).value = text
            else -> {
                val entries = state as MutableState<List<String>>
                // An index outside the list leaves every entry unchanged, but a new list is still
                // assigned.
                entries.value = entries.value.mapIndexed { index, entry -> if (index == limit) text else entry }
            }
        }
    }
}

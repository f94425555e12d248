/*
 * Acts as a single-argument setter that converts its input according to kind and writes the result
 * into a shared MutableState. One kind reads the state instead, to apply scale and translation to
 * a graphics layer. An input of the wrong type for the kind fails its cast and throws.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import options.Option
import viewmodel.PlannerViewModel

// Each instance writes its input into [state]; [kind] selects how the input is converted first.
class PlannerStateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            // Kinds 0 and 1 need an Int, and kinds 2, 19 and 20 need a Boolean; any kind not
            // listed here is treated as text.
            0, 1 -> setClampedValue(input as Int)
            2, 19, 20 -> setFlag(input as Boolean)
            6 -> state.value = input as Option
            10 -> {
                val layer = input as GraphicsLayerScope
                // Kind 10 only reads the state, so the state must already hold a Success value or
                // the cast throws.
                val value = state.value as PlannerViewModel.UiState.Success
                layer.scaleX = value.x
                layer.scaleY = value.x
                layer.translationX = value.aspectRatio
                layer.translationY = value.isFullAccounting
                layer.transformOrigin = TransformOrigin(0f, 0f)
            }
            11 -> {
                // Kind 11 stores the measured size of the layout, not the coordinates object.
                val s = (input as LayoutCoordinates).size
                state.value = s
            }
            else -> setTextValue(input as String)
        }
    }

    private fun setClampedValue(value: Int) {
        when (kind) {
            // Kind 0 clamps to 0..30, so 45 becomes 30 and -3 becomes 0; kind 1 clamps to 0..23.
            0 -> state.value = value.coerceIn(0, 30)
            else -> state.value = value.coerceIn(0, 23)
        }
    }

    private fun setFlag(flag: Boolean) {
        when (kind) {
            2 -> state.value = flag
            else -> state.value = flag
        }
    }

    private fun setTextValue(s: String) {
        when (kind) {
            3 -> {
                // Keeps only digits and dots, so "12a.5" is stored as "12.5".
                state.value = s.filter { it.isDigit() || it == '.' }
            }
            4, 5 -> state.value = s
            // Keeps at most the first 60 characters; shorter strings are stored unchanged.
            8 -> state.value = s.take(60)
            7, 9 -> state.value = s
            else -> state.value = s
        }
    }
}

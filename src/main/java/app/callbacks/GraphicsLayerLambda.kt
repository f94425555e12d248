/*
 * Acts as one Function1 whose behaviour is picked by variant, and it reads the held State on every
 * call rather than once. Variants 2 to 6 each use p1 in their own way: they set semantics, run a
 * float mapper, run an offset handler, create a handler, or look up a list key. Every other
 * variant treats p1 as a GraphicsLayerScope and copies the state's number into alpha or scale.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.effects.DisposeHandler
import app.planner.model.PlanOption
import app.state.StateReaders
import app.ui.UiDefaults
import app.widgets.SemanticsKeys
import app.widgets.StateValueLambda

public class GraphicsLayerLambda(
    val value: State<*>,
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Casts the state's value to Number on each write, so a non-numeric value throws. Variant 9
     * puts the pivot at the top centre, so the vertical scale grows downward from the top edge.
     */
    fun applyGraphicsLayer(scope: GraphicsLayerScope) {
        when (variant) {
            0 -> scope.apply {
                alpha = (value.value as Number).toFloat()
            }

            1 -> scope.apply {
                TransitionDefaults.spec
                alpha = (value.value as Number).toFloat()
            }

            7, 8, 10, 11, 12 -> scope.apply {
                scaleX = (value.value as Number).toFloat()
                scaleY = (value.value as Number).toFloat()
            }

            9 -> scope.apply {
                UiDefaults.baseValue
                scaleY = (value.value as Number).toFloat()
                transformOrigin = TransformOrigin(0.5f, 0f)
                alpha = (value.value as Number).toFloat()
            }

            else -> scope.apply {
                scaleX = (value.value as Number).toFloat()
                scaleY = (value.value as Number).toFloat()
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver[SemanticsKeys.valueKey] = StateValueLambda(value, 0)
                Unit
            }

            // Applies the stored mapper to p1 as a Float, e.g. p1 = 3 becomes 3f before the call.
            3 -> (value.value as (Float) -> Float).invoke((p1 as Number).toFloat())

            4 -> {
                (value.value as (Offset) -> Unit).invoke(p1 as Offset)
                Unit
            }

            5 -> DisposeHandler(10, value)

            // p1 indexes the read list, so an index outside it throws, and the item found must be
            // a PlanOption.
            6 -> (StateReaders.read(value).items[(p1 as Number).toInt()] as PlanOption).key

            else -> {
                applyGraphicsLayer(p1 as GraphicsLayerScope)
                Unit
            }
        }
    }
}

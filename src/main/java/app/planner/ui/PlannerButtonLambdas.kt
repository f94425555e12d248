/*
 * Chooses one composable body by a numeric variant, and each of the ten variants has a shared
 * named instance. Invoking an instance casts its receiver to the type that variant needs: a row
 * scope for text buttons, a lazy item scope for list items and a modifier for the shimmer. Variant
 * 0 shows a delete label in the danger color. Every other button variant shows a cancel label.
 */
package app.planner.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.planner.draw.ShimmerDraw
import app.theme.LocalAppColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents

/**
 * Holds only the variant, so the shared instances differ in nothing else.
 */
class PlannerButtonLambdas(val variant: Int) {
    companion object {
        @JvmField
        val DeleteButton = PlannerButtonLambdas(0)

        @JvmField
        val CancelButton = PlannerButtonLambdas(1)

        @JvmField
        val CancelActions = PlannerButtonLambdas(2)

        @JvmField
        val CancelDialogButton = PlannerButtonLambdas(3)

        @JvmField
        val CancelRowButton = PlannerButtonLambdas(4)

        @JvmField
        val LoadingItem = PlannerButtonLambdas(5)

        @JvmField
        val CancelFooterButton = PlannerButtonLambdas(6)

        @JvmField
        val EmptyItem = PlannerButtonLambdas(7)

        @JvmField
        val ShimmerModifier = PlannerButtonLambdas(8)

        @JvmField
        val ShimmerBrush = PlannerButtonLambdas(9)
    }

    @Composable
    fun renderTextButton(rowScope: RowScope) {
        // Only variant 0 reaches the delete branch. Every other value falls through to the cancel
        // label.
        when (variant) {
            0 -> {
                val label = stringResource(R.string.ws_sel_delete)
                val tint = LocalAppColors.current.danger
                Text(label, color = tint)
            }

            else -> {
                val cancelLabel = stringResource(R.string.ws_cancel)
                Text(cancelLabel)
            }
        }
    }

    @Composable
    fun renderItem(lazyScope: LazyItemScope) {
        // Variant 7 renders the empty state; every other variant, including 5, renders the loading
        // item.
        if (variant == 7) {
            PlannerComponents.emptyState()
        } else {
            PlannerComponents.loadingItem()
        }
    }

    @Composable
    fun shimmer(modifier: Modifier): Modifier {
        val highlight = LocalAppColors.current.shimmerStart
        val base = LocalAppColors.current.shimmerEnd
        // The sweep goes from 0 to 1 over 1100 ms. It restarts from 0 each cycle instead of
        // reversing.
        val sweep = rememberInfiniteTransition("shimmer").animateFloat(
            0.0f,
            1.0f,
            infiniteRepeatable(tween(durationMillis = 1100, easing = j.a0_2.c), repeatMode = RepeatMode.Restart),
            "shimmerSweep"
        )
        // The remember key includes both theme colors, so a change to either color builds a new
        // draw object.
        val draw = remember(sweep, highlight, base) { ShimmerDraw(highlight, base, sweep) }
        return androidx.compose.ui.draw.a_2.d(modifier, draw)
    }

    @Composable
    operator fun invoke(receiver: Any): Any? {
        return when (variant) {
            // A receiver of another type makes the cast throw at runtime. Variant 9 and any
            // unlisted value fall to the else branch and return null.
            0, 1, 2, 3, 4, 6 -> renderTextButton(receiver as RowScope)
            5, 7 -> renderItem(receiver as LazyItemScope)
            8 -> shimmer(receiver as Modifier)
            else -> null
        }
    }
}

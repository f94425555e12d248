/*
 * Draws a light background from two captured colors, each turned into a faint radial glow that
 * fills the whole canvas.
 */
package app.chat.render

import com.selvidor.app.feature.planner.PlannerComposables

import drawing.CanvasScope

import geometry.SizeMath

import paint.Color

import values.PackedValues

import app.compose.lambda2.ScreenContent

class GradientBackgroundDraw(
    val lightGradientStart: Long,
    val lightGradientEnd: Long
) : (CanvasScope) -> Unit {
    override fun invoke(scope: CanvasScope) {
        // Two radial glows fading to transparent: one near the top right, one on the left.
        val start = Color.copyWithAlpha(lightGradientStart, 0.1f)
        val transparent = Color.transparent
        // Glow centre at 85% width and 4% height with radius 70% of the shorter side: a 1000×2000
        // canvas gives centre (850, 80), radius 700.
        CanvasScope.fillRect(
            scope,
            ScreenContent.radialBrush(
                PlannerComposables.toList(arrayOf(Color(start), Color(transparent))),
                PackedValues.offset(SizeMath.width(scope.size()) * 0.85f, SizeMath.height(scope.size()) * 0.04f),
                SizeMath.minDimension(scope.size()) * 0.7f
            ),
            0L, 0L, 0.0f, null, 126
        )
        // Fainter than the first glow (alpha 0.07 against 0.1), centred at 5% width and 30% height
        // with radius 60% of the shorter side.
        val end = Color.copyWithAlpha(lightGradientEnd, 0.07f)
        CanvasScope.fillRect(
            scope,
            ScreenContent.radialBrush(
                PlannerComposables.toList(arrayOf(Color(end), Color(transparent))),
                PackedValues.offset(SizeMath.width(scope.size()) * 0.05f, SizeMath.height(scope.size()) * 0.3f),
                SizeMath.minDimension(scope.size()) * 0.6f
            ),
            0L, 0L, 0.0f, null, 126
        )
    }
}

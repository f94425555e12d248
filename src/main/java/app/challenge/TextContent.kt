/*
 * Draws an icon with a text label. Kind 0 uses IconWithLabel and any other kind uses IconWithText,
 * with the same vector and text passed to either.
 */
package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.selvidor.app.feature.planner.IconWithText

private class TextContent(val state: ImageVector, val text: String, val kind: Int) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> IconWithLabel(imageVector = state, text = text)
            else -> IconWithText(icon = state, text = text)
        }
    }
}

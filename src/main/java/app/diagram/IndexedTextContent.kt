/*
 * Composable content that shows a string resource for a list position, either through IndexedItem
 * or as a plain Text.
 */
package app.diagram

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.api.IndexedItem

internal class IndexedTextContent(
    private val resId: Int,
    private val index: Int,
    private val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variant 0 hands the raw index to IndexedItem; any other variant formats it itself, so
        // index 2 shows 3.
        when (variant) {
            0 -> IndexedItem(resId, index)
            // The text shows the 1-based position.
            else -> Text(text = stringResource(resId, index + 1))
        }
    }
}

/*
 * A composable function object that forwards its captured placement, callbacks and flags to
 * SelectionPopup unchanged. The composer and change flags it receives are not used. Its stored
 * scale is passed on as the arrow's x offset in pixels.
 */
package app.reader

import androidx.compose.ui.Modifier
import app.challenge.DocsUploadCallbacks
import app.planner.content.Composer
import com.selvidor.app.feature.planner.SelectionPopup

private class SelectionPopupHost(
    private val popupRect: Placement,
    private val scale: Float,
    private val label: DocsUploadCallbacks,
    private val onDismiss: () -> Unit,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val onToggle: () -> Unit,
    private val isExpanded: Boolean,
    private val isFocused: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        SelectionPopup(
            popupRect = popupRect,
            arrowXPx = scale,
            label = label,
            onDismiss = onDismiss,
            onShow = onShow,
            onHide = onHide,
            modifier = modifier,
            isEnabled = isEnabled,
            onToggle = onToggle,
            isExpanded = isExpanded,
            isFocused = isFocused,
        )
    }
}

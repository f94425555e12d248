/*
 * Places a selection popup inside a box-with-constraints scope and then draws it. The popup size
 * comes from anchorState, with SelectionMenu sizes used until a positive size is present. The
 * popup goes above or below the selection rectangle, is centred on it, and is clamped into the
 * container. Its spacing-expanded bounds are written into popupBounds on every invocation. It then
 * renders SelectionPopup with an arrow offset relative to the popup's left edge.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.challenge.DocsUploadCallbacks
import app.compose.lambda2.AlignmentConstants
import app.planner.content.Composer
import app.planner.content.MutableState
import app.range.Constraints
import app.range.Density
import app.range.IntSize
import com.selvidor.app.feature.planner.PlannerStateSetter
import com.selvidor.app.feature.planner.SelectionPopup
import layout.BoxWithConstraintsScope

private class SelectionPopupContent(
    private val density: Density,
    private val selectionState: ReaderSelection,
    private val popupBounds: SelectionState,
    private val anchorState: MutableState<IntSize>,
    private val label: String?,
    private val onLabelClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
    private val isExpanded: Boolean,
    private val onToggle: () -> Unit,
    private val isEnabled: Boolean,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        val boxConstraints = scope.constraints
        val maxWidth = Constraints.maxWidth(boxConstraints).toFloat()
        val maxHeight = Constraints.maxHeight(boxConstraints).toFloat()
        // A stored width of zero or less falls back to menuWidth converted to pixels. The height
        // below does the same with buttonSize.
        val popupW = IntSize.width(anchorState.value.packedValue).takeIf { it > 0 }
            ?.toFloat()
            ?: density.toPx(SelectionMenu.menuWidth)
        val popupH = IntSize.height(anchorState.value.packedValue).takeIf { it > 0 }
            ?.toFloat()
            ?: density.toPx(SelectionMenu.buttonSize)
        val popupRect = selectionState.screen
        // gap and padding are raw pixels and are not scaled by density.
        val gap = 12f
        val padding = 8f
        val spaceTop = popupRect.top - 0.0f
        val spaceBottom = maxHeight - popupRect.bottom
        val minSpace = gap + popupH + padding
        // Example: popupH 48 gives minSpace 68. If spaceTop is 50 and spaceBottom is 300, the
        // popup goes below. If neither side fits, the larger side wins, and a tie goes above.
        val preferAbove = when {
            spaceTop >= minSpace -> true
            spaceBottom >= minSpace -> false
            else -> spaceTop >= spaceBottom
        }
        val desiredTop = if (preferAbove) {
            popupRect.top - gap - popupH
        } else {
            popupRect.bottom + gap
        }
        // Centres the popup horizontally on the selection's midpoint.
        val desiredLeft = (popupRect.left + popupRect.right) / 2f - popupW / 2f
        val minLeft = padding
        val maxLeft = maxWidth - padding - popupW
        // If the container is narrower than popupW plus twice the padding, the range is empty and
        // coerceIn would throw, so left is pinned to padding. Example: maxWidth 100 and popupW 90
        // give maxLeft 2, which is below 8, so left is 8.
        val clampedLeft = if (minLeft > maxLeft) {
            padding
        } else {
            desiredLeft.coerceIn(minLeft, maxLeft)
        }
        val minTop = padding
        val maxTop = maxHeight - padding - popupH
        // This is the same empty-range guard for the vertical axis. placeAbove keeps the chosen
        // side even when clamping moves y away from desiredTop.
        val clampedTop = if (minTop > maxTop) {
            padding
        } else {
            desiredTop.coerceIn(minTop, maxTop)
        }
        val placement = Placement(
            x = clampedLeft,
            y = clampedTop,
            placeAbove = preferAbove,
        )
        val spacing = density.toPx(SelectionMenu.menuSpacing)
        // The popup rectangle is grown by menuSpacing on every side before it is stored in the
        // shared popupBounds.
        val bounds = Rect2(
            left = clampedLeft - spacing,
            top = clampedTop - spacing,
            right = clampedLeft + popupW + spacing,
            bottom = clampedTop + popupH + spacing,
        )
        popupBounds.bounds = bounds
        Box(
            modifier = Modifier,
            contentAlignment = AlignmentConstants.boxAlignment,
            propagateMinConstraints = false,
        ) {
            val selectionCenter = (popupRect.left + popupRect.right) / 2f
            val arrowPadding = 8f
            val arrowSize = 14f
            val maxArrow = popupW - arrowPadding * 2f - arrowSize
            // Example: popupW 200 gives maxArrow 170. With selectionCenter 150 and clampedLeft 40,
            // arrowX is 102, which is already within 14 to 170. If popupW is under 44, maxArrow
            // drops below 14 and the arrow falls back to popupW/2 minus 8.
            val arrowX = if (arrowSize > maxArrow) {
                popupW / 2f - arrowPadding
            } else {
                (selectionCenter - clampedLeft - arrowPadding).coerceIn(arrowSize, maxArrow)
            }
            // Keyed on label and onLabelClick, so a new callbacks object is built only when either
            // one changes.
            val callbacks = remember(label, onLabelClick) {
                DocsUploadCallbacks(
                    label = label,
                    onClick = onLabelClick,
                )
            }
            SelectionPopup(
                popupRect = placement,
                arrowXPx = arrowX,
                label = callbacks,
                onDismiss = onDismiss,
                onShow = onShow,
                onHide = onHide,
                modifier = Modifier.onSizeChanged(remember(anchorState) { PlannerStateSetter(anchorState, 11) }),
                isEnabled = isEnabled,
                onToggle = onToggle,
                isExpanded = isExpanded,
                isFocused = label != null,
            )
        }
    }
}

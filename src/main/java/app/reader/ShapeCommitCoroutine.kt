/*
 * Runs the drag gesture loop for the HIGHLIGHT and INK tools, records normalized pointer positions
 * into shared state, and hands drag end to ShapeCommitAction. HIGHLIGHT keeps only a start point
 * and a moving end point, while INK appends every position to pathState. Cancel clears both
 * without committing.
 */
package app.reader

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.ShapeCommitCoroutine(
    tool: AnnotationTool,
    onCommit: ((Any) -> Unit)?,
    pathState: SnapshotStateList<NormPoint>,
    startPoint: MutableState<NormPoint?>,
    endPoint: MutableState<NormPoint?>,
    pageIndex: Int,
    shaders: Array<d1.s_2?>,
    scale: Float,
    onSelection: ((AnnotationRepository) -> Unit)?
) {
    if (tool == AnnotationTool.HIGHLIGHT || tool == AnnotationTool.INK) {
        // Without a commit callback no drag detection is installed, so the function returns right
        // away.
        val finalOnCommit = onCommit ?: return
        // Pointer position relative to the input area's size
        val toNormPoint = { offset: Offset -> NormPoint(offset.x / size.width, offset.y / size.height) }
        detectDragGestures(
            onDragStart = { offset ->
                val point = toNormPoint(offset)
                if (tool == AnnotationTool.HIGHLIGHT) {
                    // Start and end begin equal, so a drag with no movement yields a zero-size
                    // rect that ShapeCommitAction rejects.
                    startPoint.value = point
                    endPoint.value = point
                } else {
                    // A new ink stroke clears any leftover path first, so points from an earlier
                    // stroke never join it.
                    pathState.clear()
                    pathState.add(point)
                }
            },
            onDragEnd = ShapeCommitAction(tool, pageIndex, finalOnCommit, shaders, pathState, scale,
                startPoint, endPoint, onSelection, this),
            onDragCancel = {
                pathState.clear()
                startPoint.value = null
                endPoint.value = null
            },
            onDrag = { change, _ ->
                val point = toNormPoint(change.position)
                if (tool == AnnotationTool.HIGHLIGHT) {
                    endPoint.value = point
                } else {
                    pathState.add(point)
                }
            }
        )
    }
}

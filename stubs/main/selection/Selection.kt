// Stand-in for Compose foundation's text selection types under invented names (package
// selection): SelectionChange = Selection (start and end anchors, a / b, and whether the handles
// crossed, c), Anchor = Selection.AnchorInfo (a = the resolved text direction), Handle, SelectionManager (the
// selection and the handle being dragged), FieldSelectionManager (a text field's: its value,
// state, offset mapping, dragged handle and drag position), MagnifierDefaults (the vector an
// unspecified offset animates as).
package selection

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class Anchor(@JvmField val a: Any?, val offset: Int, val selectableId: Long) {
    val direction: Any? get() = a
}

class SelectionChange(@JvmField val a: Anchor, @JvmField val b: Anchor, @JvmField val c: Boolean = false) {
    val start: Anchor get() = a
    val end: Anchor get() = b
    val handlesCrossed: Boolean get() = c
}

enum class Handle { Cursor, SelectionStart, SelectionEnd }

open class SelectionManager {
    private val current = mutableStateOf<SelectionChange?>(null)
    @JvmField val draggingHandle: MutableState<Handle?> = mutableStateOf(null)

    fun selection(): SelectionChange? = current.value
    fun setSelection(selection: SelectionChange?) { current.value = selection }
}

open class FieldSelectionManager(@JvmField var offsetMapping: OffsetMapping = OffsetMapping.Identity) {
    private val fieldValue = mutableStateOf(TextFieldValue())
    @JvmField var state: Any? = null
    @JvmField val draggingHandle: MutableState<Handle?> = mutableStateOf(null)
    @JvmField val dragPosition: MutableState<Any?> = mutableStateOf(null)

    fun value(): TextFieldValue = fieldValue.value
    fun setValue(value: TextFieldValue) { fieldValue.value = value }
}

object MagnifierDefaults {
    @JvmField val unspecifiedVector = AnimationVector2D(Float.NaN, Float.NaN)
}

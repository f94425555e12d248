package app.planner.exam

import androidx.compose.runtime.MutableState

/** Writes a changed field value into [state]; kinds 4 and 7 store a float and a 2/1 flag instead of text. */
class FieldChangeHandler(
    private val state: MutableState<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Kind decides the type written, so the caller must pair each kind with a state of matching
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private val target: MutableState<Any?>
        get() = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            // A value that is not a Number throws ClassCastException.
            4 -> target.value = (value as Number).toFloat()
            // true stores 2, false stores 1.
            7 -> target.value = if (value as Boolean) 2 else 1
            // Every other kind expects a String and writes it unchanged.
            0, 1, 2, 3, 5, 6 -> onTextChanged(value as String)
            else -> onTextChanged(value as String)
        }
    }

    private fun onTextChanged(newValue: String) {
        when (kind) {
            0, 1, 2, 3 -> target.value = newValue
            5, 6 -> target.value = newValue
            else -> target.value = newValue
        }
    }

}

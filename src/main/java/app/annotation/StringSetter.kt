package app.annotation

import androidx.compose.runtime.MutableState
import app.reader.PageSelection

/**
 * variant 0 stores a selection and clears the flag, 1 stores a number and sets the flag,
 * any other variant stores a string and resets the flag to null.
 */
class StringSetter(private val valueState: MutableState<Any?>, private val busyFlag: MutableState<Boolean?>, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Each cast runs before either write, so a wrong type throws and leaves both
                // states unchanged.
                valueState.value = (value as PageSelection)
                busyFlag.value = (false)
            }
            1 -> {
                // Any Number is accepted, and toInt truncates, so 2.7 stores 2.
                valueState.value = ((value as Number).toInt())
                busyFlag.value = (true)
            }
            else -> {
                set(value as String)
            }
        }
    }

    private fun set(it: String) {
        valueState.value = (it)
        busyFlag.value = (null)
    }
}

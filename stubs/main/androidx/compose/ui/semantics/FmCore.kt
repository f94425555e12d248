// Minimal stand-in for Compose UI's semantics Role, written by the foundation/material helper only
// because it was not there yet; the UI helper's fuller version replaces this file.
package androidx.compose.ui.semantics

@JvmInline
value class Role(val value: Int) {
    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val RadioButton = Role(3)
        val Tab = Role(4)
        val Image = Role(5)
        val DropdownList = Role(6)
    }
}

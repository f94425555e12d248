// Stand-in for Compose UI's FocusManager under its minified spelling (p0.e_2), with the static
// clearFocus helper a(manager) the agent's onboarding submit calls. FocusManager extends it.
package p0

interface e_2 {
    companion object {
        /** Clears the focus of [manager] (clearFocus with its default). */
        fun a(manager: e_2) = (manager as androidx.compose.ui.focus.FocusManager).clearFocus()
    }
}

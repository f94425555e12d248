// Stand-in for the Compose runtime's updateChangedFlags under an invented holder
// (compose.ComposeHelpers).
package compose

object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

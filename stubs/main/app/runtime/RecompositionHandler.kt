// Stand-in for the Compose runtime's updateChangedFlags under an invented holder re-homed in an app
// package (app.runtime.RecompositionHandler), as the restart lambdas call it.
package app.runtime

object RecompositionHandler {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

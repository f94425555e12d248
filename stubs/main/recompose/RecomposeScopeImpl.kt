// Stand-in for the Compose runtime's updateChangedFlags under an invented holder
// (recompose.RecomposeScopeImpl.adjustFlags).
package recompose

object RecomposeScopeImpl {
    @JvmStatic fun adjustFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

// Stand-in for Compose UI's ImmutableBool (its emoji font-load status) under the name the
// decompiler gave it (app.planner.state.ConstantState): a state whose value never changes.
package app.planner.state

class ConstantState(override val value: Boolean) : androidx.compose.runtime.State<Boolean>

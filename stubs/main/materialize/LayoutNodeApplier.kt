// Stand-in for the Compose runtime's ComposableLambda under the name materialize.LayoutNodeApplier (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package materialize

interface LayoutNodeApplier : androidx.compose.runtime.internal.ComposableLambda

// Stand-in for the Compose runtime's ComposableLambda under the name composable.LayoutNodeApplier (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package composable

interface LayoutNodeApplier : androidx.compose.runtime.internal.ComposableLambda

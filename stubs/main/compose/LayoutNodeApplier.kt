// Stand-in for the Compose runtime's ComposableLambda under the name compose.LayoutNodeApplier (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package compose

interface LayoutNodeApplier : androidx.compose.runtime.internal.ComposableLambda

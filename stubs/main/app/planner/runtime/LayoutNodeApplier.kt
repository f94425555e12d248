// Stand-in for the Compose runtime's ComposableLambda under the name
// app.planner.runtime.LayoutNodeApplier (the type the decompiled code gives composable lambdas);
// i0.b_2 implements it.
package app.planner.runtime

interface LayoutNodeApplier : androidx.compose.runtime.internal.ComposableLambda

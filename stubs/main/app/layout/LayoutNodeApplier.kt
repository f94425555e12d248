// Stand-in for the Compose runtime's ComposableLambda under the name app.layout.LayoutNodeApplier (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package app.layout

interface LayoutNodeApplier : androidx.compose.runtime.internal.ComposableLambda

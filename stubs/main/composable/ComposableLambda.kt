// Stand-in for the Compose runtime's ComposableLambda under the name composable.ComposableLambda (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package composable

interface ComposableLambda : androidx.compose.runtime.internal.ComposableLambda

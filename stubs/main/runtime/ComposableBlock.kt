// Stand-in for the Compose runtime's ComposableLambda under the name runtime.ComposableBlock (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package runtime

interface ComposableBlock : androidx.compose.runtime.internal.ComposableLambda

// Stand-in for the Compose runtime's ComposableLambda under the name blocks.ComposableBlock (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package blocks

interface ComposableBlock : androidx.compose.runtime.internal.ComposableLambda

// Stand-in for the Compose runtime's ComposableLambda under the name i0.ComposableLambda (the type the
// decompiled code gives composable lambdas); i0.b_2 implements it.
package i0

interface ComposableLambda : androidx.compose.runtime.internal.ComposableLambda

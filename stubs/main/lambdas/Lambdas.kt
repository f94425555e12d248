// Stand-in for the Compose runtime's composableLambdaInstance under an invented holder
// (lambdas.Lambdas).
package lambdas

import androidx.compose.runtime.internal.lambdaInstance

object Lambdas {
    @JvmStatic fun composableLambda(block: Any, tracked: Boolean, key: Int): i0.b_2 = lambdaInstance(block, tracked, key)
}

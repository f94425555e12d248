// Stand-in for Compose runtime helpers under an invented holder (core.ComposeUtils): clamp
// (coerceIn), composableLambdaInstance, rememberComposableLambda.
package core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.lambdaInstance
import androidx.compose.runtime.internal.rememberedLambda

object ComposeUtils {
    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun composableLambdaInstance(block: Any, tracked: Boolean, key: Int): i0.b_2 = lambdaInstance(block, tracked, key)
    @JvmStatic fun rememberComposableLambda(composer: Composer, key: Int, block: Any): i0.b_2 = rememberedLambda(composer, key, block)
}

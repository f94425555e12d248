// Stand-in for the Compose runtime's composableLambda(composer, key, block) under an invented
// holder (composeutil.ComposeUtils).
package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberedLambda

object ComposeUtils {
    @JvmStatic fun composableLambda(composer: Composer, key: Int, block: Any): i0.b_2 = rememberedLambda(composer, key, block)
}

// Stand-in for the Compose runtime's composableLambda under invented holders (package compose):
// ComposeUtils.composableLambda(block, tracked, key) and ComposeSupport.updateChangedFlags.
package compose

import androidx.compose.runtime.internal.lambdaInstance

object ComposeUtils {
    @JvmStatic fun composableLambda(block: Any, tracked: Boolean, key: Int): i0.b_2 = lambdaInstance(block, tracked, key)
}

object ComposeSupport {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

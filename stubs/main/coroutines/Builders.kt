// Stand-in for kotlinx.coroutines.BuildersKt (launch, async) and kotlin.ranges coerceIn under
// invented names (coroutines.Builders, coroutines.ComposeUtils); the real functions do the work.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private typealias Block = suspend kotlinx.coroutines.CoroutineScope.() -> Any?

/** launch$default: mask bit 0 = context not given, bit 1 = start not given (start is the ordinal). */
@Suppress("UNCHECKED_CAST")
private fun launchDefault(scope: Any, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
    (scope as kotlinx.coroutines.CoroutineScope).launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
        block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )

object Builders {
    // A null context is treated as not given and becomes EmptyCoroutineContext even with mask bit
    // 0 clear, whereas the real launch$default would throw on a null context.
    @JvmStatic
    fun launch(scope: Any, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        launchDefault(scope, context, start, block, mask)

    /** coerceIn(range). */
    @JvmStatic
    fun coerceToRange(value: Float, range: ranges.FloatingSpan): Float = value.coerceIn(range)

    /** coerceIn(min, max). */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object ComposeUtils {
    @JvmStatic
    fun launch(scope: Any, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        launchDefault(scope, context, start, block, mask)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun async(scope: Any, block: Any): Deferred =
        DeferredView((scope as kotlinx.coroutines.CoroutineScope).async(block = block as Block))

    /**
     * The tracked argument is ignored here, and i0.b_2 gets only the key and block, unlike
     * Compose's composableLambdaInstance, which passes tracked on.
     */
    @JvmStatic
    fun composableLambda(block: Any, tracked: Boolean, key: Int): i0.b_2 = i0.b_2(key, block)
}

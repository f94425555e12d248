/*
 * Returns source.resolve() when kind is 0; any other kind returns the source itself.
 */
package app.workspace.util

class ValueSupplierLambda(
    private val kind: Int,
    private val source: MergeContinuation,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return source.resolve()
            else -> return source
        }
    }
}

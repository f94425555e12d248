/*
 * Binds one string to a callback, to call it later without arguments.
 */
package app.diagram

internal class CallbackRunnable(
    private val callback: (String) -> Unit,
    private val value: String,
    val variant: Int,
) : () -> Unit {
    override fun invoke() { callback.invoke(value) }
}

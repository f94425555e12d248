/*
 * Turns a receiver's trigger(null) call into a no-argument function.
 */
package app.diagram

internal class FunctionWrapper(private val receiver: ItemLambda) : () -> Unit {
    override fun invoke() { receiver.trigger(null) }

    /**
     * Two wrappers around the same receiver are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is FunctionWrapper && receiver == other.receiver)

    override fun hashCode(): Int = receiver.hashCode()
}

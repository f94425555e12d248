/*
 * A single shared Function0 whose invoke does nothing and returns Unit.
 */
package app.chat.render

object NoOpLambda : Function0<Unit> {
    override fun invoke() = Unit
}

/*
 * Shared callback that ignores its argument and always returns Unit.
 */
package app.chat.render

object NoOpBooleanCallback : functions.Block {
    override fun invoke(value: Any?): Any? = Unit
}

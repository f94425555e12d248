package app.chat.render

/**
 * A single shared callback that ignores the value it receives.
 */
object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}

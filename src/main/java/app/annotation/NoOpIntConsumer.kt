package app.annotation

/** Callback that ignores the value it receives. */
object NoOpIntConsumer : (Int) -> Unit {
    /**
     * Every value is accepted and dropped, and one shared instance serves all callers.
     */
    override fun invoke(value: Int) {
    }
}

package app.library.ui

/**
 * No-op string callback; any text, including empty, is ignored.
 */
object IgnoreStringAction2 : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Intentionally does nothing with the text.
    }
}

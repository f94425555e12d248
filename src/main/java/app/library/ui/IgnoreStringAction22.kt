package app.library.ui

/**
 * No-op string callback; any text, including empty, is ignored.
 */
object IgnoreStringAction22 : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Intentionally does nothing with the text.
    }
}

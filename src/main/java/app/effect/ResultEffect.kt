package app.effect

/** What a screen does once a result is in (the quiz's result phase): runs [action]. */
class ResultEffect(private val action: () -> Unit) {
    fun trigger() = action()
}

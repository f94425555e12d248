package widgets

/** Text helpers of the agent screen's message appenders. */
object WidgetLambdas {
    /** [text] followed by [delta]. */
    @JvmStatic
    fun joinText(text: String, delta: String): String = text + delta
}

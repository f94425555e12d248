package app.windowdecor

/** Hooks that may wrap the window metrics helper; none is installed, so it is used as it is. */
object WindowDecorators {
    fun metricsDecorator(helper: Any): Any = helper
}

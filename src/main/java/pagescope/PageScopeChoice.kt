package pagescope

/** How much of a document a scope covers: all of it, one page, or a range of pages. */
enum class PlannerViewModelMode {
    FULL, SINGLE, RANGE;

    /** FULL under the name the scope sheet reads. */
    companion object { val WHOLE = FULL }
}

/** A scope the user typed that cannot be used, with the [message] to show under the fields. */
class ErrorText(val message: String)

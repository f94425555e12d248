package app.callbacks

/**
 * Kind 0 compares the argument with [captured]; every other kind ignores the argument and returns [captured].
 */
internal class ConstantLambda(
  private val kind: Int,
  private val captured: Any?,
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? = when (kind) {
    // Uses equals, so equal values match and null matches only a null captured value.
    0 -> p1 == captured
    else -> captured
  }

}

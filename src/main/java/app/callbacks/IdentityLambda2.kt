/*
 * A stateless identity function exposed as one shared JVM static instance.
 */
package app.callbacks

/**
 * Returns its argument unchanged.
 */
internal class IdentityLambda2 : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? = p1

  companion object {
    @JvmField
    val INSTANCE = IdentityLambda2()
  }

}

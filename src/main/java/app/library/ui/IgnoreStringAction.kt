/*
 * A string callback that does nothing with its argument.
 */
package app.library.ui

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(v: String) {}
}

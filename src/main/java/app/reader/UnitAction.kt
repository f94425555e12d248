/*
 * A shared action that does nothing, for places that require a callback.
 */
package app.reader

object UnitAction : () -> Unit {

    override fun invoke() {
    }

}

/*
 * A private function object that does nothing when invoked.
 */
package app.reader

private object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}

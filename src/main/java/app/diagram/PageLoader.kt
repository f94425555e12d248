/*
 * Wraps StyleViewModel.load as a no-argument callback; each call loads once.
 */
package app.diagram

class PageLoader(private val receiver: StyleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.load()
    }
}

/*
 * A no-argument action that hands the callback the bookmark's page in mode 0, else the whole
 * bookmark.
 */
package app.reader

class CallbackAction(
    private val mode: Int,
    private val callback: (Any) -> Unit,
    private val bookmark: Bookmark
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> callback(bookmark.page)
            1 -> callback(bookmark)
            else -> callback(bookmark)
        }
    }
}

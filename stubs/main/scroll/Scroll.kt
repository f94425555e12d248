// Stand-in for Compose foundation's pager/scroll position types under invented names (package
// scroll): ScrollPosition / ScrollPositionImpl (offset) and PageHolder, whose state says whether
// the pager has settled, its current page and the page offset (in 1/100000 of a page).
package scroll

interface ScrollPosition

open class ScrollPositionImpl(private val value: () -> Int) : ScrollPosition {
    fun offset(): Int = value()
}

interface PageState {
    fun isSettled(): Boolean
    fun currentPage(): Int
    fun pageOffset(): Int
}

class PageHolder(@JvmField val state: PageState)

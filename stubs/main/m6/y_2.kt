// Stand-in for the List behind kotlin.text.MatchResult.groupValues (minified m6.y_2).
package m6

class y_2(private val items: List<String>) : AbstractList<String>() {
    override val size: Int get() = items.size
    override fun get(index: Int): String = items[index]
}

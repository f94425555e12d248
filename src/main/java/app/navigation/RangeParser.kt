package app.navigation

import androidx.navigation.NavBackStackEntry
import app.planner.model.PageScope

/** The page range a route carries in its `from` and `to` arguments (one-based pages). */
object RangeParser {
    /** The entry's `from`..`to` range; null when the route carried no page. */
    @JvmStatic
    fun parseRange(entry: NavBackStackEntry): PageScope? {
        val args = entry.arguments ?: return null
        return rangeOf(args.getString("from")?.toIntOrNull(), args.getString("to")?.toIntOrNull())
    }

    /**
     * The range from [pageFrom] to [pageTo]: one end alone is a single page, the ends are put in
     * order, and no page at all is null (the whole document).
     */
    @JvmStatic
    fun rangeOf(pageFrom: Int?, pageTo: Int?): PageScope? {
        val first = pageFrom ?: pageTo ?: return null
        val last = pageTo ?: first
        return PageScope(minOf(first, last), maxOf(first, last))
    }
}

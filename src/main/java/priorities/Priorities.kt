package priorities

import app.pdf.model.Priority

/** A priority's level: the saved pages' priority (low, normal, high). */
typealias PriorityLevel = Priority

/** One ranked priority: its 0-based [rank], the [subject] it belongs to (if any), its [title] and [level]. */
class PriorityItem(val rank: Int, val subject: String?, val title: String, val level: PriorityLevel?)

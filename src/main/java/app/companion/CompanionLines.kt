package app.companion

/**
 * A companion line keyed by [messageId] that shows [fallbackResId] formatted with [args]; no action,
 * no session.
 */
fun CompanionLine(messageId: String, fallbackResId: Int, args: List<Any>): CompanionLine =
    CompanionLine(messageId, fallbackResId, args, 1, null, emptyList<Any>(), null, 0)

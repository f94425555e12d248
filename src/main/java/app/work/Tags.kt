package app.work

/** Log tags of the background work. */
object Tags {
    /** [tag] with the work prefix "WM-", cut to the 23 characters Android's log tags allow. */
    @JvmStatic
    fun tagWithPrefix(tag: String): String = ("WM-$tag").take(23)
}

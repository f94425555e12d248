package app.reader

/** The annotation colours (categories) by name, as ARGB. */
object HighlightColors {
    val names = listOf("yellow", "green", "blue", "pink", "orange", "purple")

    private val argb = mapOf(
        "yellow" to 0xFFFFE066.toInt(), "green" to 0xFF8BD17C.toInt(), "blue" to 0xFF7CB8F2.toInt(),
        "pink" to 0xFFF4A3C4.toInt(), "orange" to 0xFFFFB561.toInt(), "purple" to 0xFFB9A2EE.toInt(),
    )

    /** The colour's ARGB; an unknown name gets yellow. */
    @JvmStatic
    fun argbOf(name: String): Int = argb[name.lowercase()] ?: argb.getValue("yellow")
}

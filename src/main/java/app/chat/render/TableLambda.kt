package app.chat.render

/** Draws a table again when its scope recomposes (MarkdownRenderer.renderTable). */
class TableLambda(
    val header: List<*>,
    val rows: List<*>,
    val textColor: Long,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) =
        MarkdownRenderer.renderTable(header, rows, textColor, composer as b0.i_2, t.b1_2.i1(this.changed or 1))
}

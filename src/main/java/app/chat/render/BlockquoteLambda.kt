package app.chat.render

/** Draws a quote again when its scope recomposes (MarkdownRenderer.renderBlockquote). */
class BlockquoteLambda(
    val text: l1.e_2,
    val color: Long,
    val level: Int,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) =
        MarkdownRenderer.renderBlockquote(text, color, level, composer as b0.i_2, t.b1_2.i1(this.changed or 1), defaults)
}

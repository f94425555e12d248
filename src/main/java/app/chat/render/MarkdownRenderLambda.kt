package app.chat.render

/** Draws a reply's markdown again when its scope recomposes (MarkdownRenderer.renderMarkdown). */
class MarkdownRenderLambda(
    val markdown: String,
    val textColor: Long,
    val modifier: m0.m_2?,
    val mathSimplified: Boolean,
    val selectable: Boolean,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) = MarkdownRenderer.renderMarkdown(
        markdown, textColor, modifier, mathSimplified, selectable, composer as b0.i_2, t.b1_2.i1(this.changed or 1), defaults,
    )
}

package app.chat.render

/**
 * Draws maths again when its scope recomposes: kinds 0 and 1 display maths
 * (MarkdownRenderer.renderMathBlock), 2 and 3 inline maths (renderInlineMath), 4 maths as plain
 * text (renderMath).
 */
class MathLambda(
    val text: String,
    val color: Long,
    val modifier: m0.m_2?,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) {
        val flags = t.b1_2.i1(this.changed or 1)
        when (kind) {
            0, 1 -> MarkdownRenderer.renderMathBlock(text, color, modifier, composer as b0.i_2, flags, defaults)
            2, 3 -> MarkdownRenderer.renderInlineMath(text, color, modifier, composer as b0.i_2, flags, defaults)
            else -> MarkdownRenderer.renderMath(text, color, composer as b0.i_2, flags)
        }
    }
}

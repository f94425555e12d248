package t

import app.chat.render.MarkdownRenderer

/**
 * The app's markdown lambda that R8 put in this package: draws again, when its scope recomposes, a
 * code block (kind 5: code, language) or a labelled maths line (any other kind: label, value).
 */
class b_2(val first: Any?, val second: Any?, val color: Long, val changed: Int, val kind: Int) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) {
        val flags = b1_2.i1(this.changed or 1)
        if (kind == 5) {
            MarkdownRenderer.renderCodeBlock(first as l1.e_2, second as String?, color, composer as b0.i_2, flags)
        } else {
            MarkdownRenderer.renderLabeledItem(first as String?, second as String, color, composer as b0.i_2, flags)
        }
    }
}

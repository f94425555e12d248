package androidx.compose.material3

import app.chat.render.MarkdownRenderer

/** The app's lambda that R8 put in this package: draws a heading again when its scope recomposes. */
class e7_2(val text: l1.e_2, val color: Long, val changed: Int, val kind: Int) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) =
        MarkdownRenderer.renderHeading(text, color, composer as b0.i_2, t.b1_2.i1(this.changed or 1))
}

package b0

import app.chat.render.Span

/** The app's comparator that R8 put in this package: kind 10 orders inline spans by where they start. */
class r_2(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as Span).start.compareTo((b as Span).start)
}

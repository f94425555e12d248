// Stand-in for kotlin.text.Regex under its minified name (d7.f_2); the matching is done by
// java.util.regex, as the real Regex does on the JVM.
package d7

import java.util.regex.Pattern

class f_2(pattern: String) {
    /** The native pattern (Regex.nativePattern). */
    @JvmField val m: Pattern = Pattern.compile(pattern)

    /** containsMatchIn(input). */
    fun a(input: CharSequence): Boolean = m.matcher(input).find()

    /** find(input, startIndex), or null. */
    fun b(input: CharSequence, startIndex: Int): d_2? {
        val matcher = m.matcher(input)
        return if (matcher.find(startIndex)) d_2(matcher, input) else null
    }

    /** replace(input, transform); the transform is any one-argument function returning a text. */
    fun d(input: CharSequence, transform: Function1<*, *>): String {
        @Suppress("UNCHECKED_CAST") val transform = transform as (MatchResult) -> CharSequence
        var match = b(input, 0) ?: return input.toString()
        var last = 0
        val out = StringBuilder(input.length)
        while (true) {
            out.append(input, last, match.a.start())
            out.append(transform(match))
            last = match.a.end()
            match = match.next() ?: break
        }
        if (last < input.length) out.append(input, last, input.length)
        return out.toString()
    }

    override fun toString(): String = m.toString()

    companion object {
        /** findAll(input): every match, in order. */
        @JvmStatic
        fun c(regex: f_2, input: CharSequence): Sequence<d_2> =
            generateSequence({ regex.b(input, 0) }, { it.next() })
    }
}

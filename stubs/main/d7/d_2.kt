// Stand-in for kotlin.text.MatchResult (MatcherMatchResult) under its minified name (d7.d_2):
// field a is the matcher, a() the group values, b() the matched range (fields m = first, n = last).
package d7

import java.util.regex.Matcher

class d_2(matcher: Matcher, private val input: CharSequence) : MatchResult {
    @JvmField val a: Matcher = matcher

    private val start = matcher.start()
    private val end = matcher.end()
    private val values: List<String> = (0..matcher.groupCount()).map { matcher.group(it) ?: "" }

    /** The matched range: m is the first index, n the last. */
    class Range(@JvmField val m: Int, @JvmField val n: Int)

    /** groupValues. */
    fun a(): m6.y_2 = m6.y_2(values)

    /** range. */
    fun b(): Range = Range(start, end - 1)

    override val range: IntRange get() = start until end
    override val value: String get() = values[0]
    override val groupValues: List<String> get() = values
    override val groups: MatchGroupCollection = object : MatchGroupCollection, AbstractCollection<MatchGroup?>() {
        private val list = (0..matcher.groupCount()).map { i ->
            matcher.group(i)?.let { MatchGroup(it, matcher.start(i) until matcher.end(i)) }
        }
        override val size: Int get() = list.size
        override fun iterator(): Iterator<MatchGroup?> = list.iterator()
        override fun get(index: Int): MatchGroup? = list[index]
    }

    override fun next(): d_2? {
        val from = if (end == start) end + 1 else end
        if (from > input.length) return null
        val matcher = a.pattern().matcher(input)
        return if (matcher.find(from)) d_2(matcher, input) else null
    }
}

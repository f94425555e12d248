// Stand-in for Compose UI's TextRange helpers under invented holders (package textlayout):
// SelectionRange (end, same = equals, BASE = start of a packed range), TextRangeDefaults.zero.
package textlayout

import androidx.compose.ui.text.TextRange

object SelectionRange {
    @JvmStatic fun end(packed: Long): Int = TextRange(packed).end
    @JvmStatic fun same(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun BASE(packed: Long): Int = TextRange(packed).start
}

object TextRangeDefaults {
    @JvmField val zero: Long = TextRange.Zero.packedValue
}

// Minimal stand-in for Compose UI's text style values, written by the foundation/material helper
// only because they were not there yet; the UI helper's fuller versions replace this file.
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        val Center = TextAlign(3)
        val Justify = TextAlign(4)
        val Start = TextAlign(5)
        val End = TextAlign(6)
        val Unspecified = TextAlign(Int.MIN_VALUE)
    }
}

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        val Clip = TextOverflow(1)
        val Ellipsis = TextOverflow(2)
        val Visible = TextOverflow(3)
    }
}

@JvmInline
value class TextDirection(val value: Int) {
    companion object {
        val Ltr = TextDirection(1)
        val Rtl = TextDirection(2)
        val Content = TextDirection(3)
        val ContentOrLtr = TextDirection(4)
        val ContentOrRtl = TextDirection(5)
        val Unspecified = TextDirection(Int.MIN_VALUE)
    }
}

class TextDecoration(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

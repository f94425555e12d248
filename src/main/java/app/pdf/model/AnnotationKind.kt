package app.pdf.model

/** An annotation's kind; records keep it as its code (1 highlight, 2 note, 3 ink, 4 bookmark). */
enum class AnnotationKind(val label: String) {
    HIGHLIGHT("highlight"),
    NOTE("note"),
    INK("ink"),
    BOOKMARK("bookmark");

    /** The int code the records keep. */
    val code: Int get() = ordinal + 1
}

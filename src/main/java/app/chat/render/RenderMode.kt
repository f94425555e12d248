package app.chat.render

/** How a document's text is shown; [WHOLE] is the whole document at once (the default). */
enum class RenderMode {
    WHOLE,
}

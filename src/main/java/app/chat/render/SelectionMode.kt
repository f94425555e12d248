package app.chat.render

/** Which pages a document action covers: the whole document, one page, or a range of pages. */
enum class SelectionMode { WHOLE, SINGLE, RANGE }

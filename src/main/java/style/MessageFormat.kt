package style

/**
 * An agent message as plain text for its bubble: markdown emphasis marks (`**`, `__`) and heading
 * marks are dropped, and the text is trimmed.
 */
fun formatMessageContent(content: String): String =
    content.lines().joinToString("\n") { line -> line.replace("**", "").replace("__", "").replace(Regex("^#{1,6}\\s+"), "") }.trim()

// Stand-in for Compose text internals under invented names (package text): Handle (the
// selection handles).
package text

enum class Handle { Cursor, SelectionStart, SelectionEnd }

package styles

/** How StyledText draws its text: Default keeps the style as given. */
enum class TextAppearance { Default }

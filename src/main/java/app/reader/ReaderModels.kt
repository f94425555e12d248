package app.reader

import app.pdf.model.NormRect
import app.pdf.model.Priority

/** The reader's tools: none (scroll and tap), highlight and ink (drag on a page), note (tap a page). */
enum class AnnotationTool { NONE, HIGHLIGHT, INK, NOTE }

/** The reader's page colours: the book, dark and high-contrast themes. */
enum class ReaderMode(val palette: ReaderPalette) {
    BOOK(ReaderPalette.LIGHT),
    DARK(ReaderPalette.DARK),
    CONTRAST(ReaderPalette.HIGH_CONTRAST);

    /** The name the chosen theme is saved under ([app.annotation.PreferenceWriter]). */
    val key: String get() = name.lowercase()
}

/** A highlight drawn on a page: the zero-based page index and the rectangle, as parts of the page. */
data class AnnotationDao(val pageIndex: Int, val rect: NormRect)

/** An ink stroke on a page: its bounds and its points ("x,y x,y ..."). */
data class InkAnnotation(val pageIndex: Int, val bounds: NormRect, val points: String)

/** A selected region of a page and where it stands on the screen (for the menu over it). */
data class AnnotationRepository(val region: AnnotationDao, val screenRect: Rect2)

typealias PageSelection = AnnotationRepository

/** A rectangle on a page (a note's spot): the zero-based page index and the rectangle. */
typealias PageRect = AnnotationDao

/** A region waiting for the user to choose what to do with it. */
typealias AnnotationTarget = AnnotationRepository

/** A saved page: its id, one-based page number, title, priority and category colour. */
data class Bookmark(val id: String, val page: Int, val title: String, val priority: Priority, val color: String)

/** The reader's palette, as the screen provides it for its theme ([ReaderTheme]'s, light until one is chosen). */
val LocalReaderPalette: androidx.compose.runtime.ProvidableCompositionLocal<Any?> get() = ReaderTheme.LocalReaderPalette

/** The bookmark's colour name, as the bookmark card reads it. */
val Bookmark.colorName: String get() = color

/** A bookmark's colour by name, as ARGB: the annotation colours (an unknown name gets yellow). */
object BookmarkColors {
    fun argb(name: String): Int = HighlightColors.argbOf(name)
}

/** The colours of a note card: its title and icons ([accent]), its text and its background ([card]). */
class ReaderColors(val accent: androidx.compose.ui.graphics.Color, val text: androidx.compose.ui.graphics.Color, val card: androidx.compose.ui.graphics.Color) {
    companion object {
        /** The note card's colours in a reader palette. */
        fun of(palette: ReaderPalette) = ReaderColors(
            androidx.compose.ui.graphics.Color(palette.accent.toULong()), androidx.compose.ui.graphics.Color(palette.ink.toULong()), androidx.compose.ui.graphics.Color(palette.surface.toULong()),
        )
    }
}

/** The tint of a delete action. */
val DeleteTint = androidx.compose.ui.graphics.Color(0xFFD32F2F)

/** Page and overlay pictures by key; the least recently used go past [maxBytes]. */
class BitmapCache(maxBytes: Int = 24 * 1024 * 1024) {
    private val bitmaps = object : android.util.LruCache<OverlayKey, android.graphics.Bitmap>(maxBytes) {
        override fun sizeOf(key: OverlayKey, value: android.graphics.Bitmap): Int = value.byteCount
    }

    fun get(key: OverlayKey): android.graphics.Bitmap? = bitmaps.get(key)

    fun put(key: OverlayKey, bitmap: android.graphics.Bitmap) {
        bitmaps.put(key, bitmap)
    }
}

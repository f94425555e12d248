// Stand-in for Compose UI's measuring types under invented names (package measure): the real
// layout types implement them. PlacementScope's companion holds the placing calls the decompiled
// code makes statically (placing does nothing here).
package measure

import androidx.compose.ui.unit.LayoutDirection

interface IntrinsicMeasurable
interface Measurable
interface MeasurePolicy

interface LayoutDirectionHolder {
    val layoutDirection: LayoutDirection
}

abstract class Placeable {
    abstract val width: Int
    abstract val height: Int
}

interface PlacementScope {
    companion object {
        @JvmStatic
        fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {}

        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {}
    }
}

/** Arrangement (foundation's Arrangement.Horizontal/Vertical are to implement these). */
interface Arrangement
interface VerticalArrangement : Arrangement

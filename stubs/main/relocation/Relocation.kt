// Stand-in for a holder of layout coordinates under an invented name (relocation.CoordinatesOwner):
// coordinates() = the node's LayoutCoordinates, null before it is placed.
package relocation

interface CoordinatesOwner {
    fun coordinates(): androidx.compose.ui.layout.LayoutCoordinates?
}

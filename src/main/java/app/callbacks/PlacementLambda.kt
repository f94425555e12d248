/*
 * Places one placeable at the origin, with the placement call chosen by kind.
 */
package app.callbacks

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

internal class PlacementLambda(
  private val placeable: Placeable,
  private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {

  override fun invoke(scope: Placeable.PlacementScope) {
    val p = placeable
    with(scope) {
      // Kinds 3 and 10 mirror in right-to-left layouts, 7 and 8 add a graphics layer, and all
      // others place absolutely.
      when (kind) {
        3 -> p.placeRelative(IntOffset.Zero)
        7, 8 -> p.placeWithLayer(0, 0, 0f)
        10 -> p.placeRelative(0, 0)
        else -> p.place(0, 0)
      }
    }
  }

}

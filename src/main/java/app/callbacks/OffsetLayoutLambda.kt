/*
 * Placement callback that places one placeable with a layer at a position taken from the owner's
 * slide animation, which is animated again on every call.
 */
package app.callbacks

import androidx.compose.ui.layout.Placeable

internal class OffsetLayoutLambda(
  private val owner: PlannerState,
  private val placeable: Placeable,
  private val offset: Long,
) : (Any?) -> Any? {

  override fun invoke(a: Any?): Any? = (a as Placeable.PlacementScope).run {
    val pos = owner.slideAnimation.animate(
      owner.transitionSpec,
      OffsetAnimationLambda(owner, offset, 1),
    )
      .value
    placeable.placeWithLayer(pos)
  }

}

/*
 * Packs many Compose callbacks into one three-argument function, selected by slot, with arg
 * holding that slot's captured value. invoke runs measurement for slots 0 and 2 and builds
 * callback objects for the rest, while the composable members draw list items, a button label, a
 * text minimum-size modifier and a transition spec. composedModifier and measure work as a pair:
 * the modifier keeps a TextFieldSize current across recompositions and hands it to a new slot-2
 * instance, whose measure raises the child's minimum constraints from it. Each member casts arg to
 * the type its slot expects, so a slot paired with the wrong arg throws ClassCastException.
 */
package app.callbacks

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.EmptyTextReplacement
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import banners.LocaleManager
import callback.ElementCallback
import channel.MessageChannel
import app.companion.CompanionLine
import com.selvidor.app.R
import com.selvidor.app.feature.home.HomeUiState
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.StudyHeatmap
import icons.JsonArrayParsers
import java.time.LocalDate
import lock.OwnerLock
import app.planner.model.PlanList
import app.planner.model.ReflowNotice
import app.planner.model.ReviewItem
import app.planner.model.ReviewOutcome
import preflight.PreflightState
import screens.ContentScreens
import select.SelectRegistration
import shared.SharedComposables
import app.theme.AppTheme
import theme.Spacing
import unlock.UnlockCallback
import upload.PlannerViewModelRetry
import app.library.ui.UploadViewModel
import app.library.ui.WorkspaceCallback
import app.planner.ui.PlannerViewModel
import app.planner.ui.WorkspaceState

internal class PlannerContentLambda(
  private val slot: Int,
  private val arg: Any?,
) : (Any?, Any?, Any?) -> Any? {

  // Slots 1, 3 and 4 to 14 are composable content and are served by the @Composable members below.
  override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (slot) {
    // Arguments arrive in Modifier.layout order: receiver scope, then measurable, then
    // constraints.
    0, 2 -> measure(a as MeasureScope, b as Measurable, c as Constraints)
    // Slot 15 uses a and c and ignores b; every other unmatched slot builds an UnlockCallback that
    // receives only b.
    15 -> ElementCallback(c, arg as MessageChannel, a as SelectRegistration, 26)
    else -> UnlockCallback(16, arg as OwnerLock, b)
  }

  /**
   * Slot 0 measures with the constraints unchanged; every other slot applies the TextFieldSize
   * minimum prepared by composedModifier.
   */
  fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = when (slot) {
    0 -> {
      val placeable = measurable.measure(constraints)
      // The layout takes exactly the child's measured size, and placement is handed to
      // OwnedPlacementLambda with arg as its owner.
      scope.layout(placeable.width, placeable.height, emptyMap(), OwnedPlacementLambda(1, placeable, arg as PlacementOwner))
    }
    else -> {
      Modifier.defaultMinSize()
      // minSize is read at measure time, not when this instance was built. With minSize width 120
      // and incoming widths 0 to 100 the new minWidth is 100; with 150 to 400 it is 150, so the
      // result never leaves the incoming range.
      val minSize = (arg as TextFieldSize).minSize
      // Grow the minimum constraints to the default text size, kept inside the incoming bounds.
      val placeable = measurable.measure(
        constraints.copy(
          minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
          minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
        )
      )
      // Kind 6 reaches PlacementLambda's default branch, so the child is placed at (0, 0) with no
      // mirroring and no layer.
      scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(placeable, 6))
    }
  }

  /**
   * The segment is ignored; the same captured spec is returned for every transition segment.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  fun transitionSpec(segment: Transition.Segment<*>): FiniteAnimationSpec<Float> =
    arg as FiniteAnimationSpec<Float>

  /**
   * Computes the minimum size of default placeholder text in the TextStyle held in arg and returns
   * a layout modifier that enforces it.
   */
  @Composable
  fun composedModifier(modifier: Modifier): Modifier {
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current
    val style = arg as TextStyle
    // Defaults are resolved only when the style or layout direction changes.
    val resolvedStyle = remember(style, layoutDirection) { resolveDefaults(style, layoutDirection) }
    // Font resolution is keyed on the resolver and the resolved style; it yields a state whose
    // value is the typeface compared below.
    val typeface = remember(fontFamilyResolver, resolvedStyle) {
      fontFamilyResolver.resolve(
        resolvedStyle.fontFamily,
        resolvedStyle.fontWeight ?: FontWeight.Normal,
        resolvedStyle.fontStyle ?: FontStyle.Normal,
        resolvedStyle.fontSynthesis ?: FontSynthesis.All,
      )
    }
    // Created once and never re-keyed, so later input changes reach it only through the field
    // updates below.
    val minSizeState = remember {
      TextFieldSize(layoutDirection, density, fontFamilyResolver, style, typeface.value)
    }
    val value = typeface.value
    // The size is recomputed only when one of the five inputs differs from the stored ones, so
    // recompositions with unchanged inputs skip text measurement.
    if (layoutDirection != minSizeState.layoutDirection ||
      density != minSizeState.density ||
      fontFamilyResolver != minSizeState.fontFamilyResolver ||
      resolvedStyle != minSizeState.resolvedStyle ||
      value != minSizeState.typeface
    ) {
      minSizeState.layoutDirection = layoutDirection
      minSizeState.density = density
      minSizeState.fontFamilyResolver = fontFamilyResolver
      minSizeState.resolvedStyle = resolvedStyle
      minSizeState.typeface = value
      minSizeState.minSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver, EmptyTextReplacement, 1)
    }
    // A fresh slot-2 instance wraps the remembered state, so its measure takes the TextFieldSize
    // branch.
    return Modifier.layout(PlannerContentLambda(2, minSizeState)::measure)
  }

  @Suppress("UNCHECKED_CAST")
  @Composable
  fun renderItem(scope: LazyItemScope) {
    when (slot) {
      4 -> SharedComposables.ActionCard(arg as () -> Unit)
      5 -> SharedComposables.UploadPanel(WorkspaceCallback(6, arg as UploadViewModel))
      6 -> SharedComposables.DegradedBlock(
        JsonArrayParsers.warningIcon(),
        stringResource(R.string.ws_degraded_title),
        stringResource(R.string.ws_degraded_body),
        stringResource(R.string.docs_error_action_retry),
        PlannerViewModelRetry(2, arg as PlannerViewModel),
      )
      // HomeUiState supplies the document totals and subscription shown in the summary.
      7 -> (arg as HomeUiState).let { h ->
        ContentScreens.DocsSummary(
          h.totalDocs, h.readyDocs, h.subscription,
          PlannerComposables.itemModifier(Modifier, 3, 2),
        )
      }
      8 -> {
        val plan = arg as PlanList
        val activity = plan.activity
        // Takes the first positive minutes value among the items, falling back to 60: items of 0,
        // 45 and 30 give 45, while an empty list or only non-positive values give 60.
        val minutes = plan.items.map { it.minutes }.filter { it > 0 }.firstOrNull() ?: 60
        // The date comes from the system clock on each recomposition of this item.
        val today = LocalDate.now()
        StudyHeatmap.Heatmap(activity, minutes, today, PlannerComposables.itemModifier(Modifier, 1, 2))
      }
      9 -> PlannerComponents.ReviewItemCard(arg as ReviewItem)
      10 -> PlannerComponents.ReviewOutcomeCard(arg as ReviewOutcome)
      11 -> LocaleManager.Banner(
        (arg as ReflowNotice).let {
          // A compressed reflow names only the count; otherwise the message also names the target.
          if (it.compressed) stringResource(R.string.planner_reflow_compressed, it.count)
          else stringResource(R.string.planner_reflow_moved, it.count, it.target)
        },
        AppTheme.LocalColors.current.noticeBackground, AppTheme.LocalColors.current.noticeContent,
      )
      // The line's args are spread as format arguments in list order.
      12 -> (arg as CompanionLine).let { d ->
        val text = stringResource(d.messageRes, *d.args.toTypedArray())
        val style = MaterialTheme.typography.bodyMedium
        val color = AppTheme.LocalColors.current.secondaryText
        Text(
          text,
          PlannerComposables.itemModifier(Modifier.fillMaxWidth(1f), 1, 2)
            .padding(horizontal = Spacing.medium),
          color = color,
          style = style,
        )
      }
      else -> PlannerComponents.WorkspaceList((arg as WorkspaceState).items)
    }
  }

  @Composable
  fun buttonContent(scope: RowScope) {
    // The split count is turned into a string before being passed as the format argument.
    Text(stringResource(R.string.preflight_action_split, (arg as PreflightState).splitCount.toLong().toString()))
  }

}

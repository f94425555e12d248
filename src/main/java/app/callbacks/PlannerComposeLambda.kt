/*
 * Wraps several composable bodies in one Function2<Composer, Int, Unit>, holding six untyped slots
 * plus an index and a variant that picks the body. Each secondary constructor fixes a variant and
 * writes its arguments into the slots in its own order. render casts them back in that same order,
 * so a constructor and its render branch must be changed together. Variants 0 and 3 run their own
 * composition logic with remembered values, and the others forward the slots to another
 * composable, passing index through ChangedFlags.update. Variants 2 and 4 have no secondary
 * constructor and can only be built through the primary one.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.planner.compose.ChangedFlags
import app.compose.ComposeUtils
import app.detail.DetailComposables
import app.items.ItemState
import app.items.SelectItemLambda
import app.planner.model.PlanFilter
import app.planner.model.PlanSummary
import app.planner.model.PublicTier
import app.planner.ui2.PlanComposablesKt
import app.planner.ui2.UploadState
import app.state.StateCollection
import app.widgets.ActionLambda
import com.selvidor.app.feature.planner.PlannerComposables

public class PlannerComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val index: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 0 keeps the argument order, so render reads the spec from third, the root scope from
     * fourth, the visible states from fifth and the content from sixth.
     */
    constructor(
        transition: Transition<*>,
        stateForContent: Any?,
        index: Int,
        transitionSpec: Function1<*, *>,
        rootScope: AnimatedContentScope<*>,
        visibleStates: StateCollection,
        content: Function4<*, *, *, *, *>
    ) : this(transition, stateForContent, transitionSpec, rootScope, visibleStates, content, index, 0)

    /**
     * Variant 1 stores modifier in second and the visibility predicate in third, which is why
     * branch 1 casts them in that order.
     */
    constructor(
        transition: Transition<*>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3<*, *, *, *>,
        index: Int
    ) : this(transition, modifier, visible, enter, exit, content, index, 1)

    /**
     * Variant 5 is served by the else branch. onSelect goes to third and filter to fourth, and
     * planCard receives them back as filter, upload state, then onSelect.
     */
    constructor(
        summary: PlanSummary,
        items: List<*>,
        filter: PlanFilter,
        uploadState: UploadState,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        index: Int
    ) : this(summary, items, onSelect, filter, uploadState, onDismiss, index, 5)

    /**
     * Variant 3 stores onOpen in third and selectedState in fourth, matching the casts in branch
     * 3.
     */
    constructor(
        item: ItemState,
        fallbackState: MutableState<*>,
        selectedState: MutableState<*>,
        onOpen: Function1<*, *>?,
        context: Context,
        uiState: MutableState<*>,
        index: Int
    ) : this(item, fallbackState, onOpen, selectedState, context, uiState, index, 3)

    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the changed bits masked by 0xb equal 2 and the composer is skipping, the
                // whole body is skipped and the previous output is kept.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Content of one state inside an animated content transition
                val transitionSpec = third as Function1<AnimatedContentScope<*>, ContentTransform>
                val rootScope = fourth as AnimatedContentScope<*>
                // The content transform is built once for this call site. No input is passed to
                // changed, so a later transitionSpec or rootScope does not rebuild it.
                composer.startReplaceableGroup(-492369756)
                var rememberedSpec = composer.rememberedValue()
                if (rememberedSpec == Composer.Empty) {
                    rememberedSpec = transitionSpec(rootScope)
                    composer.updateRememberedValue(rememberedSpec)
                }
                composer.endReplaceableGroup()
                val specOnEnter = rememberedSpec as ContentTransform
                val transition = first as Transition<Any?>
                val isTarget: Any = transition.segment.targetState == second
                // Keyed on whether this state is the segment's target. While it is, the exit is
                // None, so target content never animates out. Once the target moves elsewhere, the
                // exit is recomputed from a fresh spec.
                composer.startReplaceableGroup(1157296644)
                val targetChanged = composer.changed(isTarget)
                var rememberedExit = composer.rememberedValue()
                if (targetChanged || rememberedExit == Composer.Empty) {
                    rememberedExit = if (transition.segment.targetState == second) {
                        ExitTransition.None
                    } else {
                        transitionSpec(rootScope).initialContentExit
                    }
                    composer.updateRememberedValue(rememberedExit)
                }
                composer.endReplaceableGroup()
                val exit = rememberedExit as ExitTransition
                composer.startReplaceableGroup(-492369756)
                var rememberedChildData = composer.rememberedValue()
                if (rememberedChildData == Composer.Empty) {
                    // The child-data modifier is remembered once, so its target flag is refreshed
                    // below on every recomposition instead.
                    rememberedChildData = TargetStateModifier(second == transition.targetState)
                    composer.updateRememberedValue(rememberedChildData)
                }
                composer.endReplaceableGroup()
                val childData = rememberedChildData as TargetStateModifier
                val enter = specOnEnter.targetContentEnter
                // Layout follows the remembered spec, so it stays tied to the transform built on
                // first composition.
                val layoutModifier = Modifier.layout(ContentLayoutLambda(0, specOnEnter))
                childData.isTarget = second == transition.targetState
                val modifier = layoutModifier.then(childData)
                val stateForContent = second
                // Only the index bits under 0xe are passed on, e.g. index 0x1f yields 0xe or
                // 0x30000 = 0x3000e.
                ComposeUtils.animatedVisibility(
                    transition,
                    StateMatchLambda(0, stateForContent),
                    modifier,
                    enter,
                    exit,
                    ComposeUtils.composableLambda(
                        composer,
                        -1894897681,
                        AnimatedItemContent(
                            rootScope,
                            stateForContent,
                            fifth as StateCollection,
                            sixth as Function4<Any?, Any?, Composer, Int, Unit>,
                            index,
                            0
                        )
                    ),
                    composer,
                    (index and 0xe) or 0x30000,
                    0
                )
            }

            1 -> ComposeUtils.animatedEnterExit(
                first as Transition<Any?>,
                third as Function1<Any?, Boolean>,
                second as Modifier,
                fourth as EnterTransition,
                fifth as ExitTransition,
                sixth as Function3<Any?, Composer, Int, Unit>,
                composer,
                ChangedFlags.update(index or 1)
            )

            // Unlike the other forwarding branches, this one adds the 1 bit after
            // ChangedFlags.update rather than before.
            2 -> (first as ComposableLambda).invoke(
                second,
                third,
                fourth,
                fifth,
                sixth,
                composer,
                ChangedFlags.update(index) or 1
            )

            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val item = first as ItemState
                val uiState = sixth as State<*>
                // The action is rebuilt on each recomposition rather than remembered.
                val onAction = ActionLambda(fifth as Context, item, uiState, 10)
                // Each conditional block sits in its own replaceable group, so the slots of one
                // block keep their place when another block's condition flips.
                composer.startReplaceableGroup(-1399347635)
                val selected = item.isSelected
                var onOpenSelected: (() -> Unit)? = null
                // A fallback handler exists only for an unselected item whose read UI state has an
                // alternateId; otherwise ItemActions gets null. The cached handler is keyed on
                // fallbackState.
                val onFallback: (() -> Unit)?
                if (!selected && DetailComposables.readState(uiState).alternateId != null) {
                    val fallbackState = second as MutableState<*>
                    composer.startReplaceableGroup(1157296644)
                    val stateChanged = composer.changed(fallbackState)
                    val cached = composer.rememberedValue()
                    val handler = if (stateChanged || cached == Composer.Empty) {
                        androidx.activity.e_2.o(fallbackState, 15, composer)
                    } else {
                        cached
                    }
                    composer.endReplaceableGroup()
                    onFallback = handler as () -> Unit
                } else {
                    onFallback = null
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1399347093)
                val selectedNow = item.isSelected
                // The selected action mirrors the fallback. It exists only for a selected item
                // with a non-null selectedId and is keyed on selectedState.
                val onSelectedAction: (() -> Unit)?
                if (selectedNow && DetailComposables.readState(uiState).selectedId != null) {
                    val selectedState = fourth as MutableState<*>
                    composer.startReplaceableGroup(1157296644)
                    val stateChanged = composer.changed(selectedState)
                    val cached = composer.rememberedValue()
                    val handler = if (stateChanged || cached == Composer.Empty) {
                        androidx.activity.e_2.o(selectedState, 16, composer)
                    } else {
                        cached
                    }
                    composer.endReplaceableGroup()
                    onSelectedAction = handler as () -> Unit
                } else {
                    onSelectedAction = null
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1399346640)
                // This needs a selected item, a non-null onOpen and a non-null selectedId. It is
                // keyed on both onOpen and selectedId, so a new id gives a new SelectItemLambda
                // bound to it.
                if (selectedNow) {
                    val onOpen = third as ((String) -> Unit)?
                    if (onOpen != null) {
                        val selectedId = DetailComposables.readState(uiState).selectedId
                        if (selectedId != null) {
                            composer.startReplaceableGroup(511388516)
                            val inputsChanged = composer.changed(onOpen) or composer.changed(selectedId)
                            var cached = composer.rememberedValue()
                            if (inputsChanged || cached == Composer.Empty) {
                                cached = SelectItemLambda(onOpen, selectedId, 0)
                                composer.updateRememberedValue(cached)
                            }
                            composer.endReplaceableGroup()
                            onOpenSelected = cached as () -> Unit
                        }
                    }
                }
                composer.endReplaceableGroup()
                // The label is read from the UI state at this point, so the actions see the state
                // current for this recomposition.
                DetailComposables.ItemActions(
                    item,
                    onAction,
                    onFallback,
                    onSelectedAction,
                    onOpenSelected,
                    DetailComposables.readState(uiState).label,
                    composer,
                    0,
                    0
                )
            }

            // Variant 4 passes a PublicTier and five callbacks to renderRow in slot order.
            4 -> PlannerComposables.renderRow(
                first as PublicTier,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                composer,
                ChangedFlags.update(index or 1)
            )

            else -> PlanComposablesKt.planCard(
                first as PlanSummary,
                second as List<*>,
                fourth as PlanFilter,
                fifth as UploadState,
                third as Function1<Any?, Unit>,
                sixth as () -> Unit,
                composer,
                ChangedFlags.update(index or 1)
            )
        }
    }

    /**
     * Compose invokes this with the composer and its changed bits, which go straight to render.
     */
    override fun invoke(p1: Composer, p2: Int) = render(p1, p2)
}

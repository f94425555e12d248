/*
 * Packs five composable calls into one Function2<Composer, Int, Unit>. The private primary
 * constructor is reached only through five public constructors, and each one fixes a variant from
 * 0 to 4 and permutes its arguments into six slots. render casts the slots back in the order that
 * undoes that permutation. It then forwards flags with bit 1 set through ChangedFlags.update,
 * together with changedBits passed on unchanged. A constructor and its render branch must
 * therefore be changed in step.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.planner.compose.ChangedFlags
import app.compose.ComposeUtils
import app.detail.DetailComposables
import app.items.ItemDetail
import app.items.ItemState
import app.planner.model.PlanSection
import app.planner.sections.PlannerSectionsKt

/**
 * third is typed as a function because every public constructor stores a function there; it is
 * nullable only for variant 4's onFallback.
 */
public class PlannerSectionLambda private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Function<*>?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val flags: Int,
    val changedBits: Int
) : Function2<Composer, Int, Unit> {

    /**
     * contentKey goes to fourth and contentAlignment to fifth, and branch 0 reads fifth before
     * fourth to restore the declared order.
     */
    constructor(
        transition: Transition<*>,
        modifier: Modifier,
        transitionSpec: Function1<*, *>,
        contentAlignment: Alignment,
        contentKey: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        flags: Int,
        changedBits: Int
    ) : this(0, transition, modifier, transitionSpec, contentKey, contentAlignment, content, flags, changedBits)

    constructor(
        transition: Transition<*>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3<*, *, *, *>,
        flags: Int,
        changedBits: Int
    ) : this(1, transition, modifier, visible, enter, exit, content, flags, changedBits)

    /**
     * The handlers are rotated: thirdHandler and fourthHandler land in first and second, and
     * firstHandler and secondHandler in third and fourth. Branch 2 passes third, fourth, first,
     * second, so PlannerSection receives them in declared order.
     */
    constructor(
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        fourthHandler: Function1<*, *>,
        onDismiss: Function0<*>,
        content: Function2<*, *, *>,
        flags: Int,
        changedBits: Int
    ) : this(2, thirdHandler, fourthHandler, firstHandler, secondHandler, onDismiss, content, flags, changedBits)

    /**
     * onOpen is stored in third and section in fourth. ItemDetails gets detail, title, section,
     * subtitle, onOpen, then onDismiss.
     */
    constructor(
        detail: ItemDetail,
        title: String?,
        section: PlanSection,
        subtitle: String?,
        onOpen: Function1<*, *>,
        onDismiss: Function0<*>,
        flags: Int,
        changedBits: Int
    ) : this(3, detail, title, onOpen, section, subtitle, onDismiss, flags, changedBits)

    /**
     * Only this constructor keeps its arguments in declared order, and it reaches ItemActions
     * through the else branch.
     */
    constructor(
        item: ItemState,
        onAction: Function0<*>,
        onFallback: Function0<*>?,
        onSelectedAction: Function0<*>?,
        onOpenSelected: Function0<*>?,
        label: String?,
        flags: Int,
        changedBits: Int
    ) : this(4, item, onAction, onFallback, onSelectedAction, onOpenSelected, label, flags, changedBits)

    /**
     * Every branch sets bit 1 of flags before ChangedFlags.update, e.g. flags 0x30 becomes 0x31.
     */
    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> merged.i_2.b(
                first as Transition<Any?>,
                second as Modifier,
                third as Function1<Any?, Any?>,
                fifth as Alignment,
                fourth as Function1<Any?, Any?>,
                sixth as Function4<Any?, Any?, Composer, Int, Unit>,
                composer,
                ChangedFlags.update(flags or 1),
                changedBits
            )

            1 -> ComposeUtils.animatedVisibility(
                first as Transition<Any?>,
                third as Function1<Any?, Boolean>,
                second as Modifier,
                fourth as EnterTransition,
                fifth as ExitTransition,
                sixth as Function3<Any?, Composer, Int, Unit>,
                composer,
                ChangedFlags.update(flags or 1),
                changedBits
            )

            2 -> PlannerSectionsKt.PlannerSection(
                third as Function1<Any?, Unit>,
                fourth as Function1<Any?, Unit>,
                first as Function1<Any?, Unit>,
                second as Function1<Any?, Unit>,
                fifth as () -> Unit,
                sixth as Function2<Composer, Int, Unit>,
                composer,
                ChangedFlags.update(flags or 1),
                changedBits
            )

            3 -> DetailComposables.ItemDetails(
                first as ItemDetail,
                second as String?,
                fourth as PlanSection,
                fifth as String?,
                third as Function1<Any?, Unit>,
                sixth as () -> Unit,
                composer,
                ChangedFlags.update(flags or 1),
                changedBits
            )

            else -> DetailComposables.ItemActions(
                first as ItemState,
                second as () -> Unit,
                third as (() -> Unit)?,
                fourth as (() -> Unit)?,
                fifth as (() -> Unit)?,
                sixth as String?,
                composer,
                ChangedFlags.update(flags or 1),
                changedBits
            )
        }
    }

    /**
     * Delegates to render with the composer that Compose supplies.
     */
    override fun invoke(p1: Composer, p2: Int) = render(p1, p2)
}

/*
 * Packs one composable call into a two-argument lambda: a constructor stores up to three object
 * arguments, one Int, one mask and an id. Invoking the lambda with a composer and a number goes
 * through render, whose when on id casts the stored objects and calls the matching function. The
 * constructors differ only in parameter order; two of them fix the id and the other two take it as
 * kind. Which stored Int is passed on as-is, and which is or'd with 1 and sent through
 * updateChangedFlags, depends on the id.
 */
package app.scroll

import androidx.compose.material3.d5_2
import androidx.compose.material3.g5_2
import callbacks.Callback0
import callbacks.Callback1
import callbacks.Callback2
import callbacks.Callback3
import com.selvidor.app.feature.planner.Checks
import com.selvidor.app.feature.planner.DayArtifactRequest
import com.selvidor.app.feature.planner.PlanShape
import com.selvidor.app.feature.planner.ResultUtils
import com.selvidor.app.feature.planner.StudyPace
import app.planner.compose.ChangedFlagsKt
import kotlin.jvm.internal.Lambda
import layout.LayoutContent
import lazylist.ItemProvider
import lists.ListComposables
import models.HighlightModel
import models.ItemModel
import models.LabelModel
import models.PanelModel
import models.ScreenModel
import modifiers.ModifierElement
import options.OptionSet
import panels.PanelComposables
import results.VoidResult
import runtime.ComposerHandle
import schedule.ScheduleDay
import app.api.ComposeScreensKt
import sections.SectionComposables
import sections.SectionModel
import selectors.SelectorComposables
import styling.StyleSpec
import visuals.VisualToken
import widgets.WidgetComposables

// Shared composable lambda; id selects which composable is called with the captured arguments
class ComposableLambdaImpl : Lambda<Any>, Callback2 {

    /**
     * The kind-taking constructors accept any value; a value outside 0 to 19, negative ones
     * included, reaches the else branch, which calls renderLabeled.
     */
    val id: Int
    /**
     * arg1, arg2 and arg3 are cast to the types the chosen id expects only when render runs, so a
     * value of another type fails with ClassCastException there, not at construction.
     */
    val arg1: Any?
    val intArg: Int
    val arg2: Any?
    val arg3: Any?
    val maskArg: Int

    /**
     * Fixes id 19; render passes first, value, second and onChange to renderDayPair in that order,
     * and passes changed, or'd with 1, through updateChangedFlags.
     */
    constructor(first: ScheduleDay?, value: Int, second: ScheduleDay?, onChange: Callback1?, changed: Int) : super(2) {
        id = 19
        arg1 = first
        intArg = value
        arg2 = second
        arg3 = onChange
        maskArg = changed
    }

    /**
     * Fixes id 1 but stores first in arg2 and slot in arg1; case 1 in render reads them back
     * crossed, so renderSlot still receives first, value, slot and content in constructor order.
     */
    constructor(first: Any?, value: Int, slot: LayoutSlot?, content: Callback2?, changed: Int) : super(2) {
        id = 1
        arg2 = first
        intArg = value
        arg1 = slot
        arg3 = content
        maskArg = changed
    }

    /**
     * This constructor and the next one set the same fields and differ only in where the Int sits
     * among the parameters, so a call site can pass its arguments in either order.
     */
    constructor(first: Any?, second: Any?, value: Int, third: Any?, changed: Int, kind: Int) : super(2) {
        id = kind
        arg1 = first
        arg2 = second
        intArg = value
        arg3 = third
        maskArg = changed
    }

    constructor(first: Any?, second: Any?, third: Any?, value: Int, changed: Int, kind: Int) : super(2) {
        id = kind
        arg1 = first
        arg2 = second
        arg3 = third
        intArg = value
        maskArg = changed
    }

    /**
     * For ids 0, 1, 15 and 19, intArg is a plain argument of the called function and maskArg is
     * the value sent through updateChangedFlags; for every other id, intArg goes through
     * updateChangedFlags and maskArg is appended as stored.
     */
    fun render(composer: ComposerHandle?, changed: Int) {
        val value = intArg
        val second = arg2
        val third = arg3
        val kind = id
        val mask = maskArg
        val first = arg1
        when (kind) {
            // Bit 0 is set before updateChangedFlags, so a stored mask of 6 becomes 7 and a mask
            // of 0 becomes 1.
            0 -> ChangedFlagsKt.renderListItem(first as ItemProvider?, second, value, third, composer, ChangedFlagsKt.updateChangedFlags(mask or 1))
            1 -> ChangedFlagsKt.renderSlot(second, value, first as LayoutSlot?, third as Callback2?, composer, ChangedFlagsKt.updateChangedFlags(mask or 1))
            // From this case on the roles swap: intArg, or'd with 1, is the flags argument, and
            // maskArg is passed unchanged as the last argument.
            2 -> merged.i_2.o(first as d5_2?, second as ModifierElement?, third as Callback3?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            3 -> merged.i_2.A(first as g5_2?, second as ModifierElement?, third as Callback3?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            4 -> androidx.compose.ui.layout.a_2.b(first as LayoutContent?, second as ModifierElement?, third as Callback2?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            5 -> SelectorComposables.renderSelector(first as Callback1?, second as ModifierElement?, third as Callback1?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            6 -> merged.i_2.g(first as Callback0?, second as StyleSpec?, third as Callback2?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            7 -> ChangedFlagsKt.renderBadge(first as HighlightModel?, second as VisualToken?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            8 -> PanelComposables.renderPanel(first as PanelModel?, second as Callback0?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            // The cast to Int? lets a null through as null; a stored value of any other type fails
            // the cast.
            9 -> WidgetComposables.renderCount(first as Int?, second as Callback0?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            10 -> ListComposables.renderList(first as List<*>?, second as Callback1?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            11 -> WidgetComposables.renderItem(first as ItemModel?, second as Callback0?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            12 -> merged.i_2.d(first as OptionSet?, second as Callback1?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            13 -> ComposeScreensKt.renderScreen(first as ScreenModel?, second as Callback0?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            14 -> ListComposables.renderEntry(first as PlanShape?, second as Callback0?, third as Callback1?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            // Like ids 0, 1 and 19, id 15 passes intArg as a real argument between second and
            // third and sends maskArg through updateChangedFlags.
            15 -> PanelComposables.renderPace(first as StudyPace?, second as DayArtifactRequest?, value, third as Callback1?, composer, ChangedFlagsKt.updateChangedFlags(mask or 1))
            16 -> Checks.actionBar(first as Callback1?, second as Callback0?, third as Callback0?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            17 -> SectionComposables.renderTitle(first as String?, second as String?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            18 -> SectionComposables.renderSection(first as SectionModel?, second as Callback0?, third as ModifierElement?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
            19 -> ResultUtils.renderDayPair(first as ScheduleDay?, value, second as ScheduleDay?, third as Callback1?, composer, ChangedFlagsKt.updateChangedFlags(mask or 1))
            else -> ResultUtils.renderLabeled(first as LabelModel?, second as String?, third as Callback1?, composer, ChangedFlagsKt.updateChangedFlags(value or 1), maskArg)
        }
    }

    /**
     * p2 must be a non-null Number, and its Int value is what render receives; the lambda always
     * returns VoidResult.INSTANCE.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        render(p1 as ComposerHandle?, (p2 as Number).toInt())
        return VoidResult.INSTANCE
    }
}

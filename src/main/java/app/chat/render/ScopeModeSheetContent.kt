/*
 * Composes a sheet body in a column: a header, three option rows for the whole, single and range
 * scope modes, an animated message while a source name is set, an optional output-language picker
 * and a start button. The column and the button row are emitted by hand as layout nodes, each
 * given a measure policy, locals and a key hash. An option row is highlighted when the mode state
 * equals its constant, and each row's click handler is a ModeSetter remembered for that row. The
 * start button's click gets the state objects themselves, so it sees whatever they hold when it
 * fires.
 */
package app.chat.render

import android.content.Context

import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7

import com.selvidor.app.R
import com.selvidor.app.feature.agent.StartScopeClick
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents

import common.ComposeUtils

import fonts.FontWeights

import groups.GroupHelpers

import layout.Arrangements
import layout.ColumnArea
import layout.ColumnContent
import layout.ColumnPolicies
import layout.RowPolicies

import markers.Sentinels

import modifiers.BaseModifier

import paint.Color

import palette.ColorScheme

import panels.SinglePickerContent

import pickers.LanguageChoiceHandler

import resources.Strings

import selection.ModeSetter

import shapes.RoundedShapes

import spacing.SpacedText

import theme.AppColors
import theme.Spacing

import uinode.NodeSetters

import app.planner.content.Composer
import uistate.ControllerListener
import app.planner.content.MutableState
import uistate.NodeApplier
import uistate.UpdaterScope

import widgets.MessageContent
import app.compose.lambda2.ScreenContent

/**
 * The MutableState fields come from the caller, which keeps them across recompositions of this
 * body; the handlers built here receive the same objects.
 */
class ScopeModeSheetContent(
    val title: String,
    val colors: ColorScheme,
    val activeColor: Long,
    val inactiveColor: Long,
    val statusTitle: String?,
    val label: Int?,
    val flags: Int,
    val mode: MutableState<ScopeMode>,
    val sourceName: MutableState<String?>,
    val languageCode: String?,
    val context: Context?,
    val themeColors: AppColors,
    val singleState: MutableState<*>,
    val rangeStart: MutableState<*>,
    val rangeEnd: MutableState<*>,
    val outputLanguage: MutableState<String?>,
    val settings: ScopeSettings,
    val onStart: (Any?) -> Unit
) : (ColumnArea, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnArea, composer: Composer, changed: Int) {
        // Skips only when changed and 0x51 equals 16 and the composer allows skipping: changed =
        // 0x10 or 0x12 passes the mask, 0x11 or 0x50 does not.
        if ((changed and 0x51) == 16 && (composer as ControllerListener).isSkipping()) {
            (composer as ControllerListener).skipToGroupEnd()
        } else {
            val base = BaseModifier.instance
            val sheetModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.foundation.a_2.q(
                            androidx.compose.foundation.layout.d_2.f(base, 1.0f),
                            androidx.compose.foundation.a_2.o(composer)
                        ),
                        Spacing.edge, 0.0f, 2
                    )
                )
            )
            // Every composer call below goes through this cast; a composer that is not a
            // ControllerListener throws ClassCastException here.
            val impl = composer as ControllerListener
            // Column holding the header, the three scope options and the start button.
            impl.startGroup(-483455358)
            // The column's start groups stay open until the four end calls at the bottom, after
            // the button row, so everything emitted in between belongs to the column.
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnArrangement, ScreenContent.columnAlignment, impl)
            impl.startGroup(-1323940314)
            // Key and locals are read before the node starts and are then set on it below.
            val columnKey = impl.compoundKey
            val columnLocals = impl.currentLocals()
            val nodeFactory = NodeSetters.nodeFactory
            val columnContent = androidx.compose.ui.layout.a_2.n(sheetModifier)
            // Checked once and reused for the button row, so failApplier runs for either node
            // whenever the applier is not a NodeApplier.
            val hasApplier = impl.applier is NodeApplier
            if (!hasApplier) {
                ComposeUtils.failApplier()
            }
            impl.startNode()
            // First composition creates the node from nodeFactory; recomposition reuses the node
            // already in this slot, and the setters below then update it.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            // Measure policy and locals go through applySetter on every pass, while the key hash
            // is written only when inserting or when the remembered value differs from columnKey.
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposeUtils.applySetter(impl, columnPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeUtils.applySetter(impl, columnLocals, setLocals)
            val setKey = NodeSetters.setKeyHash
            if (impl.inserting || !PlannerComposables.sameValue(impl.rememberedValue(), columnKey)) {
                androidx.activity.e_2.p(columnKey, impl, columnKey, setKey)
            }
            GroupHelpers.emitContent(0, columnContent, UpdaterScope(impl), impl, 2058660585)
            val column = ColumnContent.instance
            // The six masks combine to 0x7fffe, so the header gets flags with only the lowest bit
            // cleared; for flags = 0x7ffff it receives 0x7fffe.
            PlannerComposables.SheetHeader(
                title, colors, activeColor, inactiveColor, statusTitle, label, impl,
                (flags and 0xe) or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                    (flags and 0xe000) or (0x70000 and flags)
            )
            val sectionGap = Spacing.section
            // The first option is preceded by the section gap, the other two by the item gap.
            val wholeTitle = SpacedText.spacerAndString(base, sectionGap, impl, 6, R.string.cmp_scope_mode_whole_title, impl)
            val wholeSubtitle = Strings.load(R.string.cmp_scope_mode_whole_subtitle, impl)
            // Each row compares the same mode value with a different ScopeMode constant, so at
            // most one row is selected.
            val wholeSelected = mode.value == ScopeMode.WHOLE
            impl.startGroup(511388516)
            // Uses or rather than ||, so both changed calls always run; the handler is rebuilt
            // only when either state object changed or the slot still holds the empty sentinel.
            val wholeChanged = impl.changed(mode) or impl.changed(sourceName)
            var onWhole = impl.rememberedValue()
            val empty = Sentinels.empty
            if (wholeChanged || onWhole === empty) {
                // The same ModeSetter class serves all three rows, built with 1 here, 2 for single
                // and 3 for range.
                onWhole = ModeSetter(mode, sourceName, 1)
                impl.updateRememberedValue(onWhole)
            }
            impl.end(false)
            // Shifting by 3 moves the activeColor and inactiveColor fields of flags, 0x380 and
            // 0x1c00, to 0x1c00 and 0xe000, where PlanListItem has those parameters; flags =
            // 0x1f80 gives 0xfc00, which both masks keep whole.
            val shiftedFlags = flags shl 3
            val activeFlags = shiftedFlags and 0x1c00
            val inactiveFlags = shiftedFlags and 0xe000
            PlannerComposables.PlanListItem(
                wholeTitle, wholeSubtitle, wholeSelected, activeColor, inactiveColor,
                onWhole as () -> Unit, null, impl, activeFlags or inactiveFlags, 64
            )

            val itemGap = Spacing.item
            val singleTitle = SpacedText.spacerAndString(base, itemGap, impl, 6, R.string.cmp_scope_mode_single_title, impl)
            val singleSubtitle = Strings.load(R.string.cmp_scope_mode_single_subtitle, impl)
            val singleSelected = mode.value == ScopeMode.SINGLE
            impl.startGroup(511388516)
            val singleChanged = impl.changed(mode) or impl.changed(sourceName)
            var onSingle = impl.rememberedValue()
            if (singleChanged || onSingle === empty) {
                onSingle = ModeSetter(mode, sourceName, 2)
                impl.updateRememberedValue(onSingle)
            }
            impl.end(false)
            val singleExtra = ComposeUtils.composableLambda(impl, 1803978819, SinglePickerContent(singleState, sourceName, 1))
            // Shared by the single and range rows, which both pass extra picker content; the whole
            // row passes null and only the colour bits.
            val optionFlags = activeFlags or 0x180000 or inactiveFlags
            PlannerComposables.PlanListItem(
                singleTitle, singleSubtitle, singleSelected, activeColor, inactiveColor,
                onSingle as () -> Unit, singleExtra, impl, optionFlags, 0
            )

            val rangeTitle = SpacedText.spacerAndString(base, itemGap, impl, 6, R.string.cmp_scope_mode_range_title, impl)
            val rangeSubtitle = Strings.load(R.string.cmp_scope_mode_range_subtitle, impl)
            val rangeSelected = mode.value == ScopeMode.RANGE
            impl.startGroup(511388516)
            val rangeChanged = impl.changed(mode) or impl.changed(sourceName)
            var onRange = impl.rememberedValue()
            if (rangeChanged || onRange === empty) {
                onRange = ModeSetter(mode, sourceName, 3)
                impl.updateRememberedValue(onRange)
            }
            impl.end(false)
            // The range row reuses SinglePickerContent with the start and end states and 6 as its
            // last argument, against 1 for the single row.
            PlannerComposables.PlanListItem(
                rangeTitle, rangeSubtitle, rangeSelected, activeColor, inactiveColor, onRange as () -> Unit,
                ComposeUtils.composableLambda(impl, -152168094, SinglePickerContent(rangeStart, sourceName, rangeEnd, 6)),
                impl, optionFlags, 0
            )

            // Shown only while sourceName holds a non-null value; the column scope is passed so
            // the message sits in the column.
            ComposeUtils.showAnimated(
                column, sourceName.value != null, null, null, null, null,
                ComposeUtils.composableLambda(impl, -1160962520, MessageContent(18, themeColors, sourceName)),
                impl, 1572870, 30
            )

            // The output language picker needs both a language and a context.
            impl.startGroup(-147556358)
            // The group is opened and closed whether or not the picker appears, so the slot layout
            // of what follows stays the same; copying into locals lets the null checks smart-cast.
            val language = languageCode
            if (language != null) {
                val appContext = context
                if (appContext != null) {
                    val languageLabel = SpacedText.spacerAndString(base, sectionGap, impl, 6, R.string.out_lang_label, impl)
                    val labelStyle = (impl.consume(t7.a) as s7).n
                    r7.b(
                        languageLabel, null, themeColors.mutedText, 0L, null, FontWeights.labelWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelStyle, impl, 196608, 0, 65498
                    )
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(base, itemGap), impl, 6)
                    val languageState = outputLanguage
                    // The selector shows the current outputLanguage value, and its handler gets
                    // the same state object along with the language and context.
                    PlannerComponents.languageSelector(
                        languageState.value, LanguageChoiceHandler(language, appContext, languageState, 1),
                        androidx.compose.foundation.layout.d_2.f(base, 1.0f), impl, 384, 0
                    )
                }
            }
            impl.end(false)
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(base, sectionGap), impl, 6)

            // StartScopeClick receives label, settings, onStart and the state objects, not their
            // values, so the click reads the selection as it is when pressed.
            val buttonModifier = androidx.compose.foundation.layout.a_2.x(
                androidx.compose.foundation.a_2.f(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.d_2.g(
                            PlannerComponents.clickableArea(
                                base, false,
                                StartScopeClick(label, settings, onStart, mode, singleState, rangeStart, rangeEnd, sourceName), 3
                            )
                        ),
                        RoundedShapes.rounded(16)
                    ),
                    activeColor
                ),
                0.0f, sectionGap, 1
            )
            val rowArrangement = Arrangements.rowArrangement
            // The button row follows the same node steps as the column, reusing its nodeFactory,
            // setters and applier check.
            impl.startGroup(693286680)
            val rowPolicy = RowPolicies.measurePolicy(rowArrangement, ScreenContent.rowAlignment, impl)
            impl.startGroup(-1323940314)
            val rowKey = impl.compoundKey
            val rowLocals = impl.currentLocals()
            val rowContent = androidx.compose.ui.layout.a_2.n(buttonModifier)
            if (!hasApplier) {
                ComposeUtils.failApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeUtils.applySetter(impl, rowPolicy, setPolicy)
            ComposeUtils.applySetter(impl, rowLocals, setLocals)
            if (impl.inserting || !PlannerComposables.sameValue(impl.rememberedValue(), rowKey)) {
                androidx.activity.e_2.p(rowKey, impl, rowKey, setKey)
            }
            GroupHelpers.emitContent(0, rowContent, UpdaterScope(impl), impl, 2058660585)
            val startLabel = Strings.load(R.string.cmp_scope_button_start, impl)
            val buttonStyle = (impl.consume(t7.a) as s7).i
            r7.b(
                startLabel, null, Color.white, 0L, null, FontWeights.buttonWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, buttonStyle, impl, 196992, 0, 65498
            )
            GroupHelpers.closeGroups(impl, false, true, false, false)
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(base, sectionGap), impl, 6)
            // These four ends come after the trailing spacer, so the spacer is still emitted
            // inside the column; they pair with the column's opening calls and must keep this
            // order.
            impl.end(false)
            impl.end(true)
            impl.end(false)
            impl.end(false)
        }
    }
}

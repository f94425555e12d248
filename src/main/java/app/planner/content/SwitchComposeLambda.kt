/*
 * Shares one three-argument function object among thirty callbacks, each picked by an integer
 * index fixed at construction. invoke routes by that index into one of four groups: slot-table
 * actions on an applier, slot writer and remember manager (0–5); dialog button labels (7–16,
 * 19–22, 24, 25); placeholder card rows (23, 26); and lazy-list items or a citation label (17, 18,
 * 27–29). Index 6 does nothing. The composable groups live in private lambda fields, so each call
 * forwards the composer and change flags unchanged. Every result is Unit except index 18, which
 * returns a String.
 */
package app.planner.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.SlotTableOps
import app.navigation.AnnotationMapper
import app.reader.ReaderTheme
import app.theme.CardSpacing
import app.ui.compose.CitationRef
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Lambda

/**
 * One implementation shared by several three-argument callbacks; [lambdaIndex] selects the body.
 */
internal class SwitchComposeLambda(
    private val lambdaIndex: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * Each instance holds only its index, so these singletons can be reused wherever a matching
     * callback is expected. Go by the index, not the field name, to see what runs; for example,
     * slotNoOpBlock (5) still calls slots.k(0).
     */
    companion object {
        val nodeLifecycleBlock = SwitchComposeLambda(0)
        val slotSkipBlock = SwitchComposeLambda(1)
        val slotRememberBlock = SwitchComposeLambda(2)
        val slotResetBlock = SwitchComposeLambda(3)
        val slotGroupEndBlock = SwitchComposeLambda(4)
        val slotNoOpBlock = SwitchComposeLambda(5)
        val emptyBlock = SwitchComposeLambda(6)
        val confirmButtonBlock = SwitchComposeLambda(7)
        val deleteTextButtonBlock = SwitchComposeLambda(8)
        val cancelTextButtonBlock = SwitchComposeLambda(9)
        val saveButtonBlock = SwitchComposeLambda(10)
        val clearTextButtonBlock = SwitchComposeLambda(11)
        val historyCancelTextBlock = SwitchComposeLambda(12)
        val newConversationButtonBlock = SwitchComposeLambda(13)
        val historyCancelButtonBlock = SwitchComposeLambda(14)
        val tasksDeleteButtonBlock = SwitchComposeLambda(15)
        val tasksCancelButtonBlock = SwitchComposeLambda(16)
        val listItemBlock = SwitchComposeLambda(17)
        val citationBlock = SwitchComposeLambda(18)
        val readerClearAllButtonBlock = SwitchComposeLambda(19)
        val wsCancelButtonBlock = SwitchComposeLambda(20)
        val readerNoteSaveButtonBlock = SwitchComposeLambda(21)
        val wsCancelTextButtonBlock = SwitchComposeLambda(22)
        val surfaceCardBlock = SwitchComposeLambda(23)
        val docsEmptyButtonBlock = SwitchComposeLambda(24)
        val docsAuthSubmitButtonBlock = SwitchComposeLambda(25)
        val surfaceCardCompactBlock = SwitchComposeLambda(26)
        val spacerLargeBlock = SwitchComposeLambda(27)
        val spacerSmallBlock = SwitchComposeLambda(28)
        val listItemSpacerBlock = SwitchComposeLambda(29)
    }

    /**
     * Reached only from invoke for indices 0–5, after it has cast the three raw arguments. Index 5
     * falls through to the else branch.
     */
    private fun runSlotAction(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        when (lambdaIndex) {
            // Throws ClassCastException if the applier's current node does not implement
            // ComposeNodeLifecycleCallback.
            0 -> (applier.current as ComposeNodeLifecycleCallback).c()
            1 -> slots.i()
            2 -> SlotTableOps.removeGroup(slots, rememberManager)
            3 -> {
                // Precondition: slots.m must be zero. Otherwise runtimeError is raised and none of
                // the fields below are changed.
                if (slots.m != 0) {
                    SlotTableOps.runtimeError("Cannot reset when inserting")
                }
                // Move the writer back to the start of the table.
                slots.A()
                slots.r = 0
                // g becomes b.size divided by 5, minus f, using integer division. For example, if
                // b.size is 52 and f is 3, then 52 / 5 = 10, so g = 7.
                slots.g = slots.b.size / 5 - slots.f
                slots.h = 0
                slots.i = 0
                slots.n = 0
            }
            4 -> slots.G()
            else -> slots.k(0)
        }
    }

    /**
     * Draws a placeholder row of inset-overlay shapes: a square tile, a gap, then two stacked
     * bars. Index 23 uses the larger sizes, and everything else (only 26 is routed here) uses the
     * compact ones.
     */
    private val drawSurfaceCard: @Composable ColumnScope.() -> Unit = {
        when (lambdaIndex) {
            23 -> {
                // Index 23 uses a 50dp tile with 16dp corners, with bars 14dp and 12dp tall and a
                // gap of 8dp between them.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        PlannerComposables.withInsetOverlay(
                            Modifier.size(50.dp).clip(RoundedCornerShape(16.dp)),
                        ),
                    )
                    Spacer(Modifier.width(CardSpacing.rowGap))
                    // weight(1f) gives the column the row width left after the tile and the gap,
                    // so the fillMaxWidth fractions below are fractions of that remainder, not of
                    // the full card.
                    Column(Modifier.weight(1f)) {
                        Box(
                            PlannerComposables.withInsetOverlay(
                                Modifier.fillMaxWidth(0.6f).height(14.dp).clip(RoundedCornerShape(6.dp)),
                            ),
                        )
                        Spacer(Modifier.height(8.dp))
                        Box(
                            PlannerComposables.withInsetOverlay(
                                Modifier.fillMaxWidth(0.35f).height(12.dp).clip(RoundedCornerShape(6.dp)),
                            ),
                        )
                    }
                }
            }
            else -> {
                // The compact variant shrinks every dimension: a 46dp tile with 14dp corners, bars
                // at 55% and 30% width, 13dp and 11dp tall, separated by 7dp.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        PlannerComposables.withInsetOverlay(
                            Modifier.size(46.dp).clip(RoundedCornerShape(14.dp)),
                        ),
                    )
                    Spacer(Modifier.width(CardSpacing.rowGap))
                    Column(Modifier.weight(1f)) {
                        Box(
                            PlannerComposables.withInsetOverlay(
                                Modifier.fillMaxWidth(0.55f).height(13.dp).clip(RoundedCornerShape(6.dp)),
                            ),
                        )
                        Spacer(Modifier.height(7.dp))
                        Box(
                            PlannerComposables.withInsetOverlay(
                                Modifier.fillMaxWidth(0.3f).height(11.dp).clip(RoundedCornerShape(6.dp)),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Provides the content of a button row for the indices that invoke sends here. Several indices
     * share a string: 9, 12 and 14 all show agent_history_cancel, and 20 and 22 both show
     * ws_cancel. Index 25 reaches the else branch.
     */
    private val drawButton: @Composable RowScope.() -> Unit = {
        when (lambdaIndex) {
            7 -> Text(stringResource(R.string.agent_doc_picker_confirm))
            8 -> Text(stringResource(R.string.agent_history_delete))
            9 -> Text(stringResource(R.string.agent_history_cancel))
            10 -> Text(stringResource(R.string.agent_memory_save))
            11 -> Text(stringResource(R.string.agent_memory_clear))
            12 -> Text(stringResource(R.string.agent_history_cancel))
            13 -> Text(stringResource(R.string.agent_settings_new_conversation))
            14 -> Text(stringResource(R.string.agent_history_cancel))
            15 -> Text(stringResource(R.string.agent_tasks_delete))
            16 -> Text(stringResource(R.string.agent_tasks_cancel))
            // Index 19 is the only label here with an explicit colour.
            19 -> Text(
                text = stringResource(R.string.reader_clear_all_confirm),
                color = ReaderTheme.destructiveColor,
            )
            20 -> Text(stringResource(R.string.ws_cancel))
            21 -> Text(stringResource(R.string.reader_note_save))
            22 -> Text(stringResource(R.string.ws_cancel))
            // The icon has a null content description, so the text that follows is what labels the
            // button for accessibility.
            24 -> {
                Icon(
                    imageVector = PlannerComposables.buildAddIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.docs_empty_button))
            }
            else -> Text(stringResource(R.string.docs_auth_submit_button))
        }
    }

    /**
     * Handles indices 17, 27, 28 and 29 from invoke. Index 29, and any index not listed in invoke,
     * ends up in the else branch and draws a PlannerSurface.
     */
    private val drawItem: @Composable LazyItemScope.() -> Unit = {
        when (lambdaIndex) {
            17 -> AnnotationMapper.renderItem()
            // Index 27 uses CardSpacing.itemGap and index 28 uses CardSpacing.sectionGap, whatever
            // their field names suggest.
            27 -> Spacer(modifier = Modifier.height(CardSpacing.itemGap))
            28 -> Spacer(modifier = Modifier.height(CardSpacing.sectionGap))
            else -> PlannerComposables.PlannerSurface(
                modifier = PlannerComposables.paddedModifier(Modifier, 2, 2),
            )
        }
    }

    /**
     * A paragraph is only shown when it is non-null and positive. For example, page 12 with
     * paragraph 3 formats cmp_citation_page_para with "12" and "3", while paragraph 0 or null
     * formats cmp_citation_page with "12" alone.
     */
    private val citationLabel: @Composable (CitationRef) -> String = { ref ->
        val page = ref.page
        val paragraph = ref.paragraph
        if (paragraph != null && paragraph > 0) {
            stringResource(R.string.cmp_citation_page_para, page.toString(), paragraph.toString())
        } else {
            stringResource(R.string.cmp_citation_page, page.toString())
        }
    }

    // Composable lambdas compile to functions that also take the composer and the change flags,
    // which arrive here as the second and third arguments.
    @Suppress("UNCHECKED_CAST")
    private fun callComposable(body: Any, first: Any?, second: Any?, third: Any?): Any? =
        (body as (Any?, Any?, Any?) -> Any?).invoke(first, second, third)

    /**
     * Dispatches on lambdaIndex. The ranges and lists below cover 0–29, and any other index falls
     * to the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (lambdaIndex) {
            in 0..5 -> {
                // Each argument is cast unchecked, so passing the wrong types throws
                // ClassCastException before any slot action runs.
                runSlotAction(
                    applier = first as Applier<*>,
                    slots = second as SlotWriter,
                    rememberManager = third as RememberManager,
                )
                Unit
            }
            // Index 6 ignores all three arguments and returns Unit.
            6 -> Unit
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            19,
            20,
            21,
            22,
            24,
            25 -> {
                // Whatever the composable body returns is discarded so that the caller always gets
                // Unit.
                callComposable(drawButton, first, second, third)
                Unit
            }
            // The only branch whose result is passed back as is: the String built by
            // citationLabel.
            18 -> callComposable(citationLabel, first, second, third)
            23, 26 -> {
                callComposable(drawSurfaceCard, first, second, third)
                Unit
            }
            else -> {
                // Indices 17, 27, 28 and 29 reach here, along with any index not covered above.
                callComposable(drawItem, first, second, third)
                Unit
            }
        }
    }
}

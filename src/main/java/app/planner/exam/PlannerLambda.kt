/*
 * Packs thirty indexed behaviors into one two-argument function type, where the index fixed at
 * construction picks the branch on every invoke. Indices 0 through 26 treat the arguments as a
 * Composer and a changed-flags integer and draw one planner or workspace text or icon, with 25 and
 * 26 drawing nothing. Index 27 joins a string with a coroutine context element, and every higher
 * index merges an element into a context, with 28 keeping any interceptor outermost. The companion
 * object holds one shared instance per index for callers to pass around.
 */
package app.planner.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.CardSpacing
import com.selvidor.app.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.ContinuationInterceptor

/**
 * The same index drives renderContent, invoke and combineContext, so the companion's numbering has
 * to stay in step with all three when expressions.
 */
class PlannerLambda(
    private val index: Int,
) : Function2<Any?, Any?, Any?> {

    @Composable
    private fun renderContent() {
        // Indices 4 and 8 show the same string resource; indices 25 and 26 reach else and emit
        // nothing.
        when (index) {
            0 -> Text(stringResource(R.string.teacher_exam_directorate_hint))
            1 -> Text(stringResource(R.string.teacher_exam_session))
            2 -> Text(stringResource(R.string.teacher_exam_session_hint))
            3 -> Text(stringResource(R.string.teacher_exam_department))
            4 -> Text(stringResource(R.string.teacher_exam_create_title_field))
            5 -> Text(stringResource(R.string.teacher_exam_create_scope_from))
            6 -> Text(stringResource(R.string.teacher_exam_create_scope_to))
            7 -> Icon(
                NotionIcons.X(),
                stringResource(R.string.common_close),
                tint = AppTheme.colors.inkSoft
            )
            8 -> Text(stringResource(R.string.teacher_exam_create_title_field))
            9 -> Text(stringResource(R.string.teacher_bank_delete_confirm_title))
            10 -> Text(stringResource(R.string.teacher_exams_delete_confirm_title))
            11 -> Text(stringResource(R.string.teacher_bank_search_hint))
            12 -> Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(stringResource(R.string.plan_intro_title), style = MaterialTheme.typography.g, fontWeight = FontWeight.s)
                // The subtitle sits CardSpacing.gap below the title inside the column.
                Text(
                    stringResource(R.string.plan_intro_subtitle),
                    modifier = Modifier.padding(top = CardSpacing.gap),
                    color = MaterialTheme.colorScheme.n(),
                    style = MaterialTheme.typography.l,
                )
            }
            13 -> Text(stringResource(R.string.ws_delete_item_body))
            14 -> Text(stringResource(R.string.ws_sel_delete_title))
            15 -> Text(stringResource(R.string.ws_delete_empty_body))
            16 -> Text(stringResource(R.string.ws_folder_name_label))
            17 -> Text(stringResource(R.string.ws_rename))
            18 -> Text(stringResource(R.string.ws_delete))
            19 -> Icon(
                NotionIcons.Options(),
                stringResource(R.string.ws_item_options),
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.inkSoft
            )
            20 -> Icon(NotionIcons.Edit(), contentDescription = null)
            21 -> Text(stringResource(R.string.ws_move))
            22 -> Icon(NotionIcons.Move(), contentDescription = null)
            23 -> Text(stringResource(R.string.ws_delete_item), color = AppTheme.colors.coral)
            24 -> Icon(
                NotionIcons.Trash(),
                contentDescription = null,
                tint = AppTheme.colors.coral
            )
            else -> {}
        }
    }

    /**
     * The argument types depend on the index: a Composer and an Int for 0..26, a String and an
     * Element for 27, and an Element plus a CoroutineContext accumulator for the rest; any other
     * pairing fails at a cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            in 0..26 -> {
                // Composable content is called here in its compiled (Composer, changed) form.
                val content: @Composable () -> Unit = { renderContent() }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Number).toInt())
            }
            // Shaped as a fold step: the first element is returned on its own, and each later one
            // is appended after a comma and space, so elements A then B give "A" and then "A, B".
            27 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else {
                    acc + ", " + element
                }
            }
            else -> combineContext(p2 as CoroutineContext.Element, p1 as CoroutineContext)
        }
    }

    /**
     * Index 28 merges so that the new element replaces any entry with the same key and any
     * ContinuationInterceptor ends up outermost; every other index defers to the context's own
     * plus.
     */
    private fun combineContext(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        when (index) {
            28 -> {
                // Dropping the element's key first lets the new element win over an old one with
                // that key; if nothing else remains, the element alone is the result.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) return element
                // The interceptor is moved to the outermost position of the combined context.
                val interceptor = removed[ContinuationInterceptor]
                    ?: return CombinedContext(removed, element)
                // Example: acc holds N and interceptor I, element E; removed is N and I, left is
                // N, and the result is CombinedContext(CombinedContext(N, E), I).
                val left = removed.minusKey(ContinuationInterceptor)
                return when {
                    // When the interceptor was the only entry left, the element is paired directly
                    // with it.
                    left === EmptyCoroutineContext -> CombinedContext(element, interceptor)
                    else -> CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
            else -> return acc.plus(element)
        }
    }

    /**
     * Shared instances for indices 0 through 29, so callers reuse one object per behavior rather
     * than building new ones.
     */
    companion object {
        val directorateHint = PlannerLambda(0)
        val examSession = PlannerLambda(1)
        val examSessionHint = PlannerLambda(2)
        val department = PlannerLambda(3)
        val createTitleField = PlannerLambda(4)
        val scopeFrom = PlannerLambda(5)
        val scopeTo = PlannerLambda(6)
        val closeButton = PlannerLambda(7)
        val createTitleFieldAlt = PlannerLambda(8)
        val bankDeleteConfirmTitle = PlannerLambda(9)
        val examsDeleteConfirmTitle = PlannerLambda(10)
        val bankSearchHint = PlannerLambda(11)
        val planIntro = PlannerLambda(12)
        @JvmField val wsDeleteItemBody = PlannerLambda(13)
        @JvmField val wsSelDeleteTitle = PlannerLambda(14)
        @JvmField val wsDeleteEmptyBody = PlannerLambda(15)
        @JvmField val wsFolderNameLabel = PlannerLambda(16)
        @JvmField val wsRename = PlannerLambda(17)
        @JvmField val wsDelete = PlannerLambda(18)
        @JvmField val wsItemOptions = PlannerLambda(19)
        @JvmField val defaultIcon = PlannerLambda(20)
        @JvmField val wsMove = PlannerLambda(21)
        @JvmField val titleIcon = PlannerLambda(22)
        @JvmField val wsDeleteItem = PlannerLambda(23)
        @JvmField val closeIcon = PlannerLambda(24)
        /**
         * Indices 25 and 26 take the Composer path but match no branch in renderContent, so
         * nothing is drawn.
         */
        val emptyContent1 = PlannerLambda(25)
        val emptyContent2 = PlannerLambda(26)
        val joinAccumulator = PlannerLambda(27)
        val combineContext = PlannerLambda(28)
        /**
         * Index 29 is not a rendering index: invoke sends it to combineContext, which returns the
         * accumulator plus the element.
         */
        val emptyContent3 = PlannerLambda(29)
    }
}

/*
 * Drives list content from one class whose meaning comes from kind. The five stored values are
 * plain Any?, and each kind casts them to different types, so one slot can hold a list, a callback
 * or state depending on the kind. invoke with kind 3 treats its argument as a page number and
 * passes it, with the stored values, to e7.x.E0 inside a PageClampSuspend. Every other kind treats
 * its argument as o.x and fills it through populateLazyList. Both paths return Unit.
 */
package app.planner.mapping

import app.annotation.PageClampSuspend
import app.callbacks.ListItemMapper
import app.challenge.ChallengesState
import app.challenge.ChallengesViewModel
import app.challenge.EmptyContent
import app.challenge.ItemsContent
import app.challenge.StudyCardContent
import app.compose.lambda2.ScreenContent
import app.ui.StateItemKey
import com.selvidor.app.feature.agent.AgentItemContent
import com.selvidor.app.feature.agent.IndexedListMapper
import com.selvidor.app.feature.chat.ChatMappers

/** Fills a lazy list or launches a page job, depending on [kind]. */
class PlannerListContent(
    val items: Any?,
    val extra: Any?,
    val index: Int,
    val state: Any?,
    val owner: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind to 2. Note the argument order: index comes last here but third in the primary
     * constructor.
     */
    constructor(
        items: j6.b_2,
        extra: ChallengesViewModel,
        state: b0.i1_2,
        owner: Function1<*, *>,
        index: Int,
    ) : this(items, extra, index, state, owner, 2)

    /**
     * Kind 1 and the else branch both add list.size entries, each described by a mapper built over
     * the same list. They differ in which slots hold the callbacks and the selection.
     */
    fun populateLazyList(x1: o.x) {
        when (kind) {
            1 -> {
                val list = items as List<*>
                val onItemClick = extra as Function1<*, *>
                val onDismiss = state as Function0<*>
                val position = index
                // In kind 1, state holds the dismiss callback and owner holds the selection. In
                // the else branch, state and owner hold two item callbacks and extra holds the
                // selected ids.
                val selection = owner as b0.i1_2
                val typeMapper =
                    IndexedListMapper(FieldMapper.nullMapper14, list, 1)
                val content =
                    e7.x.Y(AgentItemContent(list, onItemClick, onDismiss, position, selection), true, -632812321)
                val size = list.size
                (x1 as o.i_2).c(size, null, typeMapper, content)
                return
            }

            2 -> {
                val document = items as j6.b_2
                // Kind 2 first adds two fixed entries, built from the document and the view model.
                // It then adds either one empty entry or one entry per challenge.
                o.x.b(x1, null, e7.x.Y(StudyCardContent(0, document), true, -850136454), 3)
                val viewModel = extra as ChallengesViewModel
                val uiState = state as b0.p3_2
                o.x.b(x1, null, e7.x.Y(ScreenContent(4, viewModel, uiState), true, -2038815695), 3)
                // With no challenges, a single placeholder entry stands in for the per-item
                // entries.
                if ((uiState.value as ChallengesState).challenges.isEmpty()) {
                    o.x.b(x1, null, EmptyContent.content, 3)
                } else {
                    val key = StateItemKey(uiState, 6)
                    val content =
                        e7.x.Y(ItemsContent(owner as Function1<*, *>, uiState, index), true, -845286425)
                    o.x.a(
                        x1,
                        (uiState.value as ChallengesState).challenges.size,
                        key,
                        content,
                        4
                    )
                }
            }

            else -> {
                // Any kind other than 1 and 2 lands here, so a mismatched kind fails at these
                // casts instead of being skipped.
                val list = items as List<*>
                val selectedIds = extra as Set<*>
                val onItemClick = state as Function1<*, *>
                val position = index
                val onItemAction = owner as Function1<*, *>
                val typeMapper =
                    ListItemMapper(ChatMappers.contentType, list, 12)
                val content =
                    e7.x.Y(AgentItemContent(list, selectedIds, onItemClick, position, onItemAction), true, -632812321)
                val size = list.size
                (x1 as o.i_2).c(size, null, typeMapper, content)
                return
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument must be a Number. Its Int value becomes the page, passed alongside the
            // stored index.
            3 -> {
                val page = (p1 as Number).toInt()
                e7.x.E0(
                    items as e7.w,
                    null,
                    0,
                    PageClampSuspend(
                        extra as a7.d_2,
                        state as o.c0_2,
                        page,
                        index,
                        owner as b0.p3_2,
                        null
                    ),
                    3
                )
                return Unit
            }

            else -> {
                // Every kind except 3 ends here, so the argument must be an o.x.
                populateLazyList(p1 as o.x)
                return Unit
            }
        }
    }
}

/*
 * Stored table-row call that can be run again: invoking it ignores the incoming changed value and
 * re-renders the same row with the captured flags, low bit set.
 */
package app.chat.render

import recompose.RecomposeScopeImpl

import app.planner.content.Composer

class ChipListLambda(
    val titleList: List<String>, val chipList: List<String>, val color: Long,
    val closeOnClickOutside: Boolean, val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MarkdownRenderer.renderTableRow(titleList, chipList, color, closeOnClickOutside, composer as b0.i_2, RecomposeScopeImpl.adjustFlags(flags or 1))
    }
}

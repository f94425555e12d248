/*
 * Coroutine body that sends every update from the shared feed into an interaction collector built
 * from the two boolean states; it can end only by throwing.
 */
package app.chat.render

import app.interaction.InteractionCollector

import common.TaskScope

import feed.FeedHub

import app.planner.content.MutableState

class ThrowingCoroutine(
    val sourceState: MutableState<Boolean>, val targetState: MutableState<Boolean>
) : suspend (TaskScope) -> Nothing {
    // Collects updates until cancelled; collection never completes normally.
    override suspend fun invoke(scope: TaskScope): Nothing =
        FeedHub.updates.collectInto(InteractionCollector(3, sourceState, targetState))
}

package com.selvidor.app.feature.agent

import app.chat.render.ScopeMode
import app.chat.render.ScopeSettings
import app.planner.content.MutableState
import app.planner.model.PageScope

/**
 * The scope sheet's start: the page-scope confirm ([AgentActionHandler], mode 2) over the sheet's
 * states; [pageCount] bounds the pages (null: unknown), [onStart] gets the scope.
 */
@Suppress("UNCHECKED_CAST")
class StartScopeClick(
    pageCount: Int?,
    keyboard: ScopeSettings,
    onStart: (PageScope?) -> Unit,
    mode: MutableState<ScopeMode>,
    single: MutableState<*>,
    from: MutableState<*>,
    to: MutableState<*>,
    error: MutableState<String?>,
) : () -> Unit {
    private val confirm = AgentActionHandler(
        pageCount, keyboard, onStart, mode as b0.i1_2<*>, single as b0.i1_2<*>, from as b0.i1_2<*>, to as b0.i1_2<*>,
        error as b0.i1_2<*>,
    )

    override fun invoke() = confirm()
}

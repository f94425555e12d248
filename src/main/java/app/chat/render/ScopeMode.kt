package app.chat.render

/** The scope sheet's mode (whole document, one page, a range): the page-scope confirm's mode. */
typealias ScopeMode = pagescope.PlannerViewModelMode

/** What the scope sheet's start hides before handing on the scope: the soft keyboard. */
typealias ScopeSettings = g6.s_2

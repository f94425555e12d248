package feedback

/** The touch feedback the planner's day actions give: the screen's haptic ticks and confirmations. */
typealias ActionFeedback = app.chat.render.CoroutineScopeHolder

// Stand-in for a type under a name re-homed in an app package
// (app.planner.content.CursorStoreHolder) that the app's outlined null-check helper
// (WorkUtils.checkAllNonNull) takes; it only checks the value against null.
package app.planner.content

interface CursorStoreHolder

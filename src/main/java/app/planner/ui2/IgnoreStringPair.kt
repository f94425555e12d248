/*
 * Defines a no-op two-string callback that ignores both arguments.
 */
package app.planner.ui2

internal val IgnoreStringPair: Function2<String, String, Unit> = { _, _ -> }

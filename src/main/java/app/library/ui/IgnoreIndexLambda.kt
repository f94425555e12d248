/*
 * Shared no-op callback that discards both its string and its index arguments.
 */
package app.library.ui

val IgnoreIndexLambda: (String, Int) -> Unit = { _, _ -> }

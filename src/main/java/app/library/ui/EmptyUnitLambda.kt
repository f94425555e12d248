/*
 * Shared no-op callback with no arguments, for use as a default handler.
 */
package app.library.ui

val EmptyUnitLambda: () -> Unit = {}

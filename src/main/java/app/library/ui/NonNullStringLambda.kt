/*
 * Shared no-op callback that accepts one non-null string and ignores it.
 */
package app.library.ui

val NonNullStringLambda: (String) -> Unit = {}

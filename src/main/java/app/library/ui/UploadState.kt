/*
 * Sets the 4,000 ms wait between document-list polls.
 */
package app.library.ui

internal const val UPLOAD_POLL_INTERVAL_MS = 4_000L

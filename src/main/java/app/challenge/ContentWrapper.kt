/*
 * Shows either the deck list screen or the challenges screen, depending on kind, and passes one
 * string callback to it.
 */
package app.challenge

import androidx.compose.runtime.Composable

private class ContentWrapper(val kind: Int, val callback: (String) -> Unit) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> DeckListScreen(callback)
            else -> ChallengesScreen(callback)
        }
    }
}

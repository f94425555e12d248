/*
 * Renders ChallengesScreen in a ComposeView inside a bare Robolectric activity and drives it
 * through the view.screen helpers. It dumps the screen text, taps a status filter, dumps again,
 * and then taps a challenge to record the id handed to onOpen. The main looper is idled after each
 * change so recomposition has run before the screen is read.
 */
package app.challenge

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChallengesScreenTest {
    @Test
    fun filteringByStatusChangesTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = mutableListOf<String>()
        val view = ComposeView(activity)
        view.setContent { app.theme.AppTheme(false) { ChallengesScreen(onOpen = { opened.add(it) }) } }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        val before = view.screen.dump()
        assertTrue(before, "Cell biology sprint" in before && "Modern history quiz" in before)

        assertTrue(view.screen.tap("Upcoming"))
        ShadowLooper.idleMainLooper()
        val after = view.screen.dump()
        // The dump shows Upcoming as the selected filter, and only the upcoming challenge remains
        // listed.
        assertTrue(after, "[x] Upcoming" in after && "Modern history quiz" in after)
        assertFalse(after, "Cell biology sprint" in after)

        assertTrue(view.screen.tap("Chemical bonds duel"))
        // Tapping a row by its title hands that challenge's id, not its title, to onOpen.
        assertTrue(opened == listOf("chal_chem_bonds"))
    }
}

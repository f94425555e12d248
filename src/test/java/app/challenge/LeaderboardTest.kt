/*
 * Starts a LocalBackend for each test and drives MainActivity through Phone taps. The test signs
 * in, switches to the Profile tab and opens the challenges list. It then checks one challenge's
 * leaderboard and goes back to the list.
 */
package app.challenge

import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A challenge's leaderboard, opened from the challenges list under the Profile tab. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    @Test
    fun boardRanksByPointsWithTheUsersRowMarked() {
        // The taps run in order: sign in, switch to Profile, then open the list by its title.
        val phone = Phone(MainActivity::class.java).apply { tap("Sign in with Google"); tap("Profile"); tap("List title") }
        assertTrue(phone.show(), phone.tap("Cell biology sprint"))
        val texts = phone.texts()
        assertTrue(phone.show(), "Cell biology sprint" in texts && "Your rank: 2" in texts && "Your points: 1180" in texts)
        // Ranking is checked by position in the text list: sara's row must come before the user's
        // row, and sara's 1340 points must be shown.
        assertTrue(phone.show(), texts.indexOf("1. Leaderboard sara") < texts.indexOf("2. Leaderboard me") && "1340" in texts)
        phone.back()
        // Back returns to the challenges list, shown by another challenge's title being visible.
        assertTrue(phone.show(), "Algebra marathon" in phone.texts())
    }
}

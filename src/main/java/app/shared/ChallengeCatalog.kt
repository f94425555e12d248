/*
 * Builds a fixed, in-memory list of five challenges once and returns it as it is; nothing here
 * changes it at run time.
 */
package app.shared

import app.planner.model.AccentColor
import app.planner.model.Challenge
import app.planner.model.ChallengeStatus

/** The study challenges the app offers, kept on the device (no server call). */
object ChallengeCatalog {
    /**
     * Arguments are positional, in Challenge's constructor order; the time labels are fixed text,
     * so they never update as time passes.
     */
    private val challenges = listOf(
        Challenge("chal_bio_cells", "Cell biology sprint", "Biology", AccentColor.EMERALD, ChallengeStatus.LIVE, 128, 20, 15, "Ends in 2 h", true, 0.45f),
        Challenge("chal_math_algebra", "Algebra marathon", "Mathematics", AccentColor.SKY, ChallengeStatus.LIVE, 342, 30, 25, "Ends in 5 h", false, 0f),
        Challenge("chal_hist_modern", "Modern history quiz", "History", AccentColor.AMBER, ChallengeStatus.UPCOMING, 56, 15, 10, "Starts tomorrow", false, 0f),
        Challenge("chal_chem_bonds", "Chemical bonds duel", "Chemistry", AccentColor.PLUM, ChallengeStatus.UPCOMING, 91, 25, 20, "Starts in 3 days", false, 0f),
        Challenge("chal_phys_motion", "Laws of motion", "Physics", AccentColor.CORAL, ChallengeStatus.FINISHED, 410, 20, 15, "Ended last week", true, 1f),
    )

    /**
     * Returns the same list instance on each call, in the order written above.
     */
    fun all(): List<Challenge> = challenges
}

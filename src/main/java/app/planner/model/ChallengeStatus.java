package app.planner.model;

/**
 * Challenge compares status with ==, and declaration order fixes each ordinal.
 */
public enum ChallengeStatus {
    LIVE, UPCOMING, FINISHED
}

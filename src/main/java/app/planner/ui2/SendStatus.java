/*
 * Lists four send states: IDLE, SENDING, SENT and FAILED.
 */
package app.planner.ui2;

public enum SendStatus {
    IDLE,
    SENDING,
    SENT,
    FAILED
}

/*
 * Lists the same four states as SendStatus, IDLE, SENDING, SENT and FAILED, as a separate type.
 */
package app.planner.ui2;

public enum UploadState {
    IDLE,
    SENDING,
    SENT,
    FAILED
}

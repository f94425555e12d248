/*
 * Declares two cache modes, CACHED and PER_FRAME, with no other state.
 */
package app.reader;

public enum CacheMode {
    CACHED,
    PER_FRAME;

    CacheMode() {
    }
}

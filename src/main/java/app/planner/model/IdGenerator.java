/*
 * Holds one public static AtomicLong that any code in the process can read and advance atomically.
 */
package app.planner.model;

import java.util.concurrent.atomic.AtomicLong;

/** Process-wide counter, starting at 0. */
public abstract class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(0L);
}

/*
 * Shared constant holding one day as milliseconds, which is 86,400,000.
 */
package app.work.db;

import java.util.concurrent.TimeUnit;

public abstract class Durations {
    public static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);
}

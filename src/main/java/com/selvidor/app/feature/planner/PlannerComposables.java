package com.selvidor.app.feature.planner;

/**
 * Shared static helpers of the planner feature (the build merged them into one holder). Only the
 * members the built files call are here so far.
 */
public abstract class PlannerComposables {
    /** True when both are null or a.equals(b). */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

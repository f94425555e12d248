/*
 * Holds four retry delays that grow from 600 to 4000, stored as longs in one static list.
 */
package com.selvidor.app.feature.agent;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

public abstract class RetryBackoff {
    public static final List<Long> delays = PlannerComposables.listOfAll(new Long[]{600L, 1200L, 2400L, 4000L});
}

/*
 * Keeps four growing retry delays, from 600 up to 4000, as a static list of longs.
 */
package com.selvidor.app.feature.chat;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

public abstract class ChatRetryBackoff {
    public static final List<Long> delays = PlannerComposables.listOfAll(new Long[]{600L, 1200L, 2400L, 4000L});
}

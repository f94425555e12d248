/*
 * Stateless PlanEvent shared through INSTANCE; equality is plain identity.
 */
package com.selvidor.app.feature.planner;

public final class Idle implements PlanEvent {
    public static final Idle INSTANCE = new Idle();
}

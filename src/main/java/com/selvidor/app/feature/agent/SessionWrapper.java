/*
 * Pairs a CoroutineScopeHolder, which must not be null at construction, with an enabled flag; both
 * fields are final and public.
 */
package com.selvidor.app.feature.agent;

import app.chat.render.CoroutineScopeHolder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class SessionWrapper {
    public final boolean enabled;
    public final CoroutineScopeHolder session;

    public SessionWrapper(CoroutineScopeHolder real, boolean enabled) {
        PlannerComposables.checkNotNull(real, "real");
        this.session = real;
        this.enabled = enabled;
    }
}

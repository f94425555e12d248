/*
 * Decides whether to show the plan intro tip on first run. It reads the current usage limits from
 * a Compose state and a stored plan_intro flag from the app's selvidor_first_run_tips preferences.
 * When the flag is unset and the limits carry a non-blank plan name, it sets the given mutable
 * state to true. It only ever sets true: it neither resets the state nor writes the preference.
 * Invoking it makes a fresh copy with the same context and states, and runs resume straight
 * through.
 */
package com.selvidor.app.feature.home;

import android.content.Context;

import com.selvidor.app.feature.planner.PlannerComposables;
import com.selvidor.app.feature.planner.PlannerComponents;

import o6.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import java.util.Set;

import preflight.LimitKeys;
import preflight.UsageLimits;

import app.planner.content.ComposeState;
import app.planner.content.MutableState;

import suspending.SuspendLambda;

import kotlin.text.StringsKt;

public final class FirstRunTipsCheck extends SuspendLambda implements Function2 {
    public final Context context;
    public final ComposeState limits;
    public final MutableState planIntroState;

    public FirstRunTipsCheck(Context context, ComposeState composeState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.limits = composeState;
        this.planIntroState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ComposeState state2 = this.limits;
        return new FirstRunTipsCheck(this.context, state2, this.planIntroState, continuation);
    }

    @Override
    public final Object resume(Object obj) {
        PlannerComponents.throwOnFailure(obj);
        // The limits are read once, when the block runs. A later change to the state does not
        // re-run this check.
        UsageLimits usageLimits = (UsageLimits) this.limits.getValue();
        Context context2 = this.context;
        PlannerComposables.checkNotNullExpressionValue(context2, "appContext");
        // Reads the application context's preferences rather than the given context's. Mode 0 is
        // private, and a missing key reads as false, so a fresh install counts as not seen.
        boolean planIntroSeen = context2.getApplicationContext().getSharedPreferences("selvidor_first_run_tips", 0)
                .getBoolean("plan_intro", false);
        Set allKeys = LimitKeys.ALL;
        PlannerComposables.checkNotNullParameter(usageLimits, "limits");
        // Show the plan intro tip until it has been seen
        if (!planIntroSeen && !StringsKt.isBlank(usageLimits.planName)) {
            this.planIntroState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirstRunTipsCheck firstRunTipsCheck = (FirstRunTipsCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        firstRunTipsCheck.resume(unit);
        return unit;
    }
}

/*
 * Immutable record of a subscription tier, its budget and the current budget period, all kept as
 * strings. expiryText parses periodEndsAt and turns the whole days left into a localized phrase
 * through the private string helper, which takes its Context from LocaleManager. LocaleManager
 * must therefore be initialised first; otherwise the lookup throws inside the try and expiryText
 * returns an empty string.
 */
package app.planner.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvidor.app.R;
import com.selvidor.app.feature.planner.PlannerComposables;

import app.locale.LocaleManager;

/**
 * Subscription tier and its budget period.
 */

public final class SubscriptionInfo {
    @NonNull public final String tierCode;
    @NonNull public final String tierName;
    /**
     * Held as text, not as a number, so equality compares the exact string; the same amount
     * written differently counts as different.
     */
    @NonNull public final String budgetUsd;
    @NonNull public final String budgetDuration;
    @NonNull public final String periodStartedAt;
    @NonNull public final String periodEndsAt;
    public SubscriptionInfo(
            @NonNull String tierCode, @NonNull String tierName,
            @NonNull String budgetUsd, @NonNull String budgetDuration,
            @NonNull String periodStartedAt, @NonNull String periodEndsAt) {
        this.tierCode = tierCode; this.tierName = tierName;
        this.budgetUsd = budgetUsd; this.budgetDuration = budgetDuration;
        this.periodStartedAt = periodStartedAt; this.periodEndsAt = periodEndsAt;
    }
    /** Localized text for the days left until the period ends; empty when it can't be worked out. */
    @NonNull
    public String expiryText() {
        try {
            // Instant.parse expects an ISO-8601 instant in UTC; any other format throws and lands
            // in the catch, which gives an empty string.
            java.time.Instant end = java.time.Instant.parse(periodEndsAt);
            // toDays truncates toward zero, so 1 day 23 hours gives 1 and 23 hours gives 0, which
            // falls into the expired branch.
            long days = java.time.Duration.between(java.time.Instant.now(), end).toDays();
            if (days <= 0) return string(R.string.err_days_expired);
            if (days == 1L) return string(R.string.err_days_one);
            // Counts from 2 through 10 use the few-days string and 11 or more the many-days one,
            // each with the count as its format argument; e.g. 7 days picks the first and 30 the
            // second.
            if (days >= 2L && days < 11L) return string(R.string.err_days_few, (int) days);
            return string(R.string.err_days_many, (int) days);
        } catch (Exception e) {
            return "";
        }
    }

    /** Resolves a string through the locale context, falling back to the second context. */
    private static String string(int resId, Object... formatArgs) {
        Context context = LocaleManager.context;
        if (context == null) {
            context = LocaleManager.fallbackContext;
        }
        if (context == null) {
            throw new IllegalArgumentException("LocaleManager.init() must run before string() is used");
        }
        // With no arguments the plain lookup is used, so a resource without placeholders is
        // fetched unformatted.
        if (formatArgs.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, formatArgs);
    }

    @NonNull @Override public String toString() {
        return "SubscriptionInfo(tierCode=" + tierCode + ", tierName=" + tierName + ", budgetUsd=" + budgetUsd + ", budgetDuration=" + budgetDuration + ", periodStartedAt=" + periodStartedAt + ", periodEndsAt=" + periodEndsAt + ")";
    }
    @Override public int hashCode() {
        int _result = tierCode.hashCode();
        _result = 31 * _result + tierName.hashCode();
        _result = 31 * _result + budgetUsd.hashCode();
        _result = 31 * _result + budgetDuration.hashCode();
        _result = 31 * _result + periodStartedAt.hashCode();
        _result = 31 * _result + periodEndsAt.hashCode();
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionInfo)) return false;
        SubscriptionInfo other2 = (SubscriptionInfo) other;
        if (!PlannerComposables.equalsNullSafe(this.tierCode, other2.tierCode)) return false;
        if (!PlannerComposables.equalsNullSafe(this.tierName, other2.tierName)) return false;
        if (!PlannerComposables.equalsNullSafe(this.budgetUsd, other2.budgetUsd)) return false;
        if (!PlannerComposables.equalsNullSafe(this.budgetDuration, other2.budgetDuration)) return false;
        if (!PlannerComposables.equalsNullSafe(this.periodStartedAt, other2.periodStartedAt)) return false;
        if (!PlannerComposables.equalsNullSafe(this.periodEndsAt, other2.periodEndsAt)) return false;
        return true;
    }
}

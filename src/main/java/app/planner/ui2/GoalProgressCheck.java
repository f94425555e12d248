/*
 * Turns library stats, an ordered tier list and a subscription into a boolean. c0 takes the three
 * values plus a continuation, copies them into the fields of a fresh instance and runs i on it at
 * once. i first passes the incoming result to ResultUtils.unwrapFailure. It then finds the tier
 * whose code matches the subscription's tierCode, finds that tier's position in the list, and
 * compares the document total with that tier's maxDocs.
 */
package app.planner.ui2;

import com.selvidor.app.feature.planner.PlannerComposables;
import com.selvidor.app.feature.planner.ResultUtils;
import app.planner.model.PublicTier;
import app.planner.model.SubscriptionInfo;
import java.util.Iterator;
import java.util.List;
import l6.m_2;
import o6.d_2;
import q6.h_2;
import v6.g_2;

public final class GoalProgressCheck extends h_2 implements g_2<Object, Object, Object, Object, Object> {
    public LibraryStats stats;
    public List items;
    public SubscriptionInfo request;

    public GoalProgressCheck(final d_2 continuation) {
        super(4, continuation);
    }

    @Override
    public final Object c0(final Object p1, final Object p2, final Object p3, final Object p4) {
        final LibraryStats stats = (LibraryStats) p1;
        final List items = (List) p2;
        final SubscriptionInfo request = (SubscriptionInfo) p3;
        final d_2 continuation = (d_2) p4;
        // A new instance is built for each call, so every call keeps its own inputs in fields and
        // the receiving instance is left unchanged.
        final GoalProgressCheck lambda = new GoalProgressCheck(continuation);
        lambda.stats = stats;
        lambda.items = items;
        lambda.request = request;
        // i reads its inputs only from the fields set just above, not from the m_2.a value passed
        // in.
        return lambda.i(m_2.a);
    }

    // True when the current tier is not the last one and the library has used at least 80% of its document limit.
    @Override
    public final Object i(final Object result) {
        ResultUtils.unwrapFailure(result);
        final LibraryStats stats = this.stats;
        final List items = this.items;
        final SubscriptionInfo request = this.request;
        if (!(stats == null || items == null || request == null)) {
            final Iterator iterator = items.iterator();
            final String code = request.tierCode;
            Object planTier = null;
            // Linear search for the first tier whose code equals tierCode. The comparison is
            // null-safe, so a null tierCode matches a tier whose code is null.
            while (true) {
                if (!iterator.hasNext()) {
                    planTier = null;
                    break;
                }
                final Object next = iterator.next();
                if (PlannerComposables.equalsNullSafe(((PublicTier) next).code, code)) {
                    planTier = next;
                    break;
                }
            }
            final PublicTier tier = (PublicTier) planTier;
            if (tier != null) {
                final Integer maxDocs = tier.maxDocs;
                if (maxDocs != null) {
                    if (maxDocs > 0) {
                        // A second scan over the same list gives the matched tier's position. It
                        // uses the same null-safe test, so it stops at the same first match; it
                        // gives -1 only if nothing matches.
                        int index = 0;
                        final Iterator itemIterator = items.iterator();
                        while (true) {
                            if (!itemIterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            final Object item = itemIterator.next();
                            if (PlannerComposables.equalsNullSafe(((PublicTier) item).code, code)) break;
                            index++;
                        }
                        // The cast to float keeps the fraction. With maxDocs 100, a total of 80
                        // gives 0.8 and passes, while 79 gives 0.79 and fails. Under integer
                        // division both would give 0. The index must also be below the value
                        // getLastIndex returns for the list.
                        if (index >= 0 && index < PlannerComposables.getLastIndex(items) && ((float) stats.total) / maxDocs >= 0.8f) {
                            return true;
                        }
                    }
                }
            }
        }

        // Reached when any input is null, no tier matches, maxDocs is null or not positive, or a
        // check above fails.
        return false;
    }
}

/*
 * c returns the calling thread's ThreadLocalRandom as a Random, after a not-null check.
 */
package app.planner.util;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import y6.a_2;

public final class ThreadLocalRandomProvider extends a_2 {

    @Override
    public final Random c() {
        // ThreadLocalRandom.current() belongs to the calling thread, so the returned instance
        // should not be passed to other threads.
        final Random current = ThreadLocalRandom.current();
        PlannerComposables.checkNotNullExpression(current, "current()");
        return current;
    }
}

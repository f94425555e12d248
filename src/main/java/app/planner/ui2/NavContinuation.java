/*
 * When resumed, this stores the result, sets the sign bit of flags and calls f on the stored
 * navHost with null and itself.
 */
package app.planner.ui2;

import androidx.navigation.compose.y_2;
import o6.d_2;
import q6.c_2;

public final class NavContinuation extends c_2 {
    public Object result;
    public int flags;
    public final y_2 navHost;

    public NavContinuation(final y_2 navHost, final d_2 continuation) {
        super(continuation);
        this.navHost = navHost;
    }

    @Override
    public final Object i(final Object result) {
        this.result = result;
        // Or-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower flag bits.
        this.flags = this.flags | Integer.MIN_VALUE;
        return this.navHost.f(null, this);
    }
}

/*
 * Suspension frame for a call to f on the stored navHost. On resume it records the result, sets
 * the label's sign bit and calls navHost.f again with null and itself.
 */
package app.annotation;

import androidx.navigation.compose.y_2;

import o6.Continuation;

import q6.ContinuationImpl;

public final class NavGraphContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final y_2 navHost;

    public NavGraphContinuation(y_2 navHost, Continuation completion) {
        super(completion);
        this.navHost = navHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.navHost.f(null, this);
    }
}

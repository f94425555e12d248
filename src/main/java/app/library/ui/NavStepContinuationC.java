/*
 * i saves the incoming value in result, marks label, and calls collector.f with null and this
 * object.
 */
package app.library.ui;

public final class NavStepContinuationC extends q6.c_2 {
    public Object result;
    public int label;
    public final androidx.navigation.compose.y_2 collector;

    public NavStepContinuationC(androidx.navigation.compose.y_2 collector, o6.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 and keeps the lower bits, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.f(null, this);
    }
}

/*
 * Calls refresh on the UploadViewModel when the pendingCount state holds a value above zero. d
 * copies the effect for a new continuation, and invoke runs that copy and returns l6.m_2.a.
 */
package app.library.ui;

import com.selvidor.app.feature.planner.PlannerComponents;

public final class ProcessPendingEffect extends q6.h_2 {
    public final UploadViewModel viewModel;
    public final b0.p3_2 pendingCount;

    public ProcessPendingEffect(UploadViewModel uploadViewModel, b0.p3_2 pendingCount, o6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = uploadViewModel;
        this.pendingCount = pendingCount;
    }

    @Override
    public final o6.d_2 d(Object obj, o6.d_2 continuation) {
        return new ProcessPendingEffect(this.viewModel, this.pendingCount, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        ProcessPendingEffect effect = (ProcessPendingEffect) d((e7.w) coroutineScope, (o6.d_2) continuation);
        l6.m_2 unit = l6.m_2.a;
        effect.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        PlannerComponents.throwOnFailure(obj);
        // The value is read as a Number, so any numeric state fits. Zero or a negative count, for
        // example 0, skips the refresh.
        if (((Number) this.pendingCount.getValue()).intValue() > 0) {
            this.viewModel.refresh();
        }
        return l6.m_2.a;
    }
}

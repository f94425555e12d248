/*
 * Turns a string-resource id held in messageRes into a warning entry in AppLogger, then sets the
 * view model's error message to null. d copies the effect for a new continuation, and invoke runs
 * that copy and returns l6.m_2.a.
 */
package app.library.ui;

import android.content.Context;

import app.planner.ui.PlannerViewModel;
import app.ui.progress.AppLogger;
import app.ui.progress.LogLevel;

import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.concurrent.atomic.AtomicLong;

public final class ShowStringResourceEffect extends q6.h_2 implements v6.e_2<Object, Object, Object> {
    public final b0.p3_2 messageRes;
    public final Context context;
    public final PlannerViewModel viewModel;

    public ShowStringResourceEffect(b0.p3_2 messageRes, Context context, PlannerViewModel plannerViewModel, o6.d_2 continuation) {
        super(2, continuation);
        this.messageRes = messageRes;
        this.context = context;
        this.viewModel = plannerViewModel;
    }

    @Override
    public final o6.d_2 d(Object obj, o6.d_2 continuation) {
        return new ShowStringResourceEffect(this.messageRes, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ShowStringResourceEffect effect = (ShowStringResourceEffect) d((e7.w) coroutineScope, (o6.d_2) continuation);
        l6.m_2 unit = l6.m_2.a;
        effect.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        PlannerComponents.throwOnFailure(obj);
        // A null id means nothing to show, so neither the log nor the error message changes.
        Number num = (Integer) this.messageRes.getValue();
        if (num != null) {
            int iIntValue = num.intValue();
            AtomicLong counter = AppLogger.counter;
            Context context = this.context;
            // getString throws Resources.NotFoundException for an unknown id, and that exception
            // propagates out of the body.
            String string = context.getString(iIntValue);
            PlannerComposables.checkNotNullExpressionValue(string, "context.getString(res)");
            AppLogger.addLog(string, LogLevel.Warn);
            // The message is cleared only after the log entry is added, so an id whose lookup
            // throws leaves the error message as it was.
            this.viewModel.getErrorMessage().setValue(null);
        }
        return l6.m_2.a;
    }
}

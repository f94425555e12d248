// Stand-in for material3's restart lambda of the text field's label transition (minified k5_2),
// R8-merged into the app's ComposeUtils as drawTextFieldDecoration: recomposing runs it again.
package androidx.compose.material3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class k5_2 implements Function2<Object, Object, Unit> {
    private final app.ui.ComposeUtils self;
    private final t0_2 inputState;
    private final long labelColor;
    private final long contentColor;
    private final v6.f_2 contentColorFor;
    private final boolean inputEmpty;
    private final v6.i_2 content;
    private final int changed;

    public k5_2(app.ui.ComposeUtils self, t0_2 inputState, long labelColor, long contentColor, v6.f_2 contentColorFor, boolean inputEmpty, v6.i_2 content, int changed) {
        this.self = self;
        this.inputState = inputState;
        this.labelColor = labelColor;
        this.contentColor = contentColor;
        this.contentColorFor = contentColorFor;
        this.inputEmpty = inputEmpty;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        self.drawTextFieldDecoration(inputState, labelColor, contentColor, contentColorFor, inputEmpty, content, (b0.i_2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

// Stand-in for material3's restart lambda of SliderDefaults.Thumb (minified p_2), R8-merged into the
// app's ComposeUtils as drawThumb: recomposing runs the thumb again with the same arguments.
package androidx.compose.material3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class p_2 implements Function2<Object, Object, Unit> {
    private final app.ui.ComposeUtils self;
    private final m.m_2 interactionSource;
    private final m0.m_2 modifier;
    private final a4_2 colors;
    private final boolean enabled;
    private final long thumbSize;
    private final int changed;
    private final int defaults;

    public p_2(app.ui.ComposeUtils self, m.m_2 interactionSource, m0.m_2 modifier, a4_2 colors, boolean enabled, long thumbSize, int changed, int defaults) {
        this.self = self;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.thumbSize = thumbSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        self.drawThumb(interactionSource, modifier, colors, enabled, thumbSize, (b0.i_2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}

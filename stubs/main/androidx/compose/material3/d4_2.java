// Stand-in for material3's restart lambda of SliderDefaults.Track (minified d4_2), R8-merged into the
// app's ComposeUtils as drawSliderTrack: recomposing runs the track again with the same arguments.
package androidx.compose.material3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d4_2 implements Function2<Object, Object, Unit> {
    private final app.ui.ComposeUtils self;
    private final w4_2 positions;
    private final m0.m_2 modifier;
    private final a4_2 colors;
    private final boolean enabled;
    private final int changed;
    private final int defaults;

    public d4_2(app.ui.ComposeUtils self, w4_2 positions, m0.m_2 modifier, a4_2 colors, boolean enabled, int changed, int defaults) {
        this.self = self;
        this.positions = positions;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        self.drawSliderTrack(positions, modifier, colors, enabled, (b0.i_2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}

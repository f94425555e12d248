// Stand-in for Compose UI's ComposeUiNode.Companion (minified f1.g_2): b the node factory; f, e,
// i, d, g, h the measure-policy, locals, key-hash, density, layout-direction and view-configuration
// setters.
package f1;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    public static final y_2 b = ComposeUiNode.Companion.getConstructor();
    public static final v0.z_2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final v0.z_2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final v0.z_2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final v0.z_2 d = ComposeUiNode.Companion.getSetDensity();
    public static final v0.z_2 g = ComposeUiNode.Companion.getSetLayoutDirection();
    public static final v0.z_2 h = ComposeUiNode.Companion.getSetViewConfiguration();
    /** SetModifier (what a materialized modifier is set with). */
    public static final v0.z_2 c = ComposeUiNode.Companion.getSetModifier();

    private g_2() {
    }
}

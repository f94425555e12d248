// Stand-in for the Compose runtime's RecomposeScopeImpl (minified b0.a2_2): where a restart
// group's block is stored (d; block under its re-homed spelling). This stand-in recomposes from the
// root, so the block is only kept.
package b0;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class a2_2 extends app.planner.content.RecomposeScope implements state.ScopeImpl {
    /** The restart block. */
    public Function2 d;

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        super.updateScope(block);
        d = block;
    }

    @Override
    public Object getOwner() {
        return null;
    }
}

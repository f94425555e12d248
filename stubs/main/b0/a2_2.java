// Stand-in for the Compose runtime's RecomposeScopeImpl (minified b0.a2_2): where a restart
// group's block is stored. This stand-in recomposes from the root, so the block is only kept.
package b0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class a2_2 implements ScopeUpdateScope {
    /** The restart block. */
    public Function2 d;

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        d = block;
    }
}

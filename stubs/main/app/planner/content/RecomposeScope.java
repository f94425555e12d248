// Stand-in for the Compose runtime's RecomposeScopeImpl under a name re-homed in an app package
// (app.planner.content.RecomposeScope): block (updateBlock, in another spelling) is where a restart
// group's block is stored.
package app.planner.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class RecomposeScope implements ScopeUpdateScope {
    public Object block;
    public Object updateBlock;

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        this.block = block;
    }
}

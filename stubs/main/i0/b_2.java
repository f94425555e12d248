// Stand-in for the Compose runtime's ComposableLambdaImpl (minified i0.b_2): a composable lambda
// of any arity that hands its arguments, the composer and the changed flags to the block.
package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b_2 implements ComposableLambda, blocks.ComposableBlock, runtime.ComposableBlock,
        composable.LayoutNodeApplier, compose.LayoutNodeApplier, materialize.LayoutNodeApplier, app.planner.runtime.LayoutNodeApplier,
        composable.ComposableLambda, i0.ComposableLambda, kotlin.jvm.internal.FunctionBase<Object> {
    public final int key;
    public Object block;

    public b_2(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /** Replaces the body, as the runtime does when a remembered lambda is recreated. */
    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Composer composer, Integer changed) {
        return ((Function3) block).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return ((Function4) block).invoke(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Composer composer, Integer changed) {
        return ((Function5) block).invoke(p1, p2, p3, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer composer, Integer changed) {
        return ((Function6) block).invoke(p1, p2, p3, p4, composer, changed);
    }

    /** Minified spellings of invoke. */
    public Object g0(Object p1, Object composer, Object changed) {
        return ((Function3) block).invoke(p1, composer, changed);
    }

    public Object a(Object p1, Composer composer, int changed) {
        return invoke(p1, composer, changed);
    }

    public Object b(Object p1, Object p2, Composer composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }

    /**
     * The arity of the wrapped body (composer and changed included), so that Kotlin's cast of this
     * lambda to a function type checks the arity its body has.
     */
    @Override
    public int getArity() {
        Object b = block;
        if (b instanceof kotlin.jvm.internal.FunctionBase) return ((kotlin.jvm.internal.FunctionBase) b).getArity();
        if (b instanceof Function6) return 6;
        if (b instanceof Function5) return 5;
        if (b instanceof Function4) return 4;
        if (b instanceof Function3) return 3;
        return 2;
    }
}

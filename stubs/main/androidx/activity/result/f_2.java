// Stand-in for ActivityResultRegistry.CallbackAndContract (minified).
package androidx.activity.result;

import contract.ResultContract;

/**
 * Pairs a key's contract with the callback that receives its parsed results.
 */
public final class f_2 {
    public final ResultContract<?, ?> contract;
    public final c_2 callback;

    public f_2(ResultContract<?, ?> contract, c_2 callback) {
        this.contract = contract;
        this.callback = callback;
    }
}

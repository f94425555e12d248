// Stand-in for the launcher ActivityResultRegistry.register returns (minified): launches through
// its registry under its key. The last argument is the R8 class tag; both forms behave alike.
package androidx.activity.result;

import contract.ResultContract;

public final class e_2<I> extends d_2<I> {
    public final h_2 registry;
    public final String key;
    public final ResultContract<I, ?> contract;

    public e_2(h_2 registry, String key, ResultContract<I, ?> contract, int tag) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void a(I input) {
        registry.launch(key, contract, input);
    }

    @Override
    public void b() {
        registry.unregister(key);
    }

    public ResultContract<I, ?> getContract() {
        return contract;
    }
}

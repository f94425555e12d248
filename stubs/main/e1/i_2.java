// Stand-in for Compose UI's ModifierLocal (minified e1.i_2): a value modifiers hand down the chain;
// a = the factory of its default value. Nothing provides one here, so a read gives the default.
package e1;

import kotlin.jvm.functions.Function0;

public class i_2 {
    public final Function0<?> a;

    public i_2(Function0<?> defaultFactory) {
        this.a = defaultFactory;
    }
}

// Stand-in for the Compose runtime's PersistentCompositionLocalMap (minified b0.u1_2): the locals
// a composer sees at one point of the composition.
package b0;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.StateKt;

import java.util.Map;

@SuppressWarnings("unchecked")
public class u1_2 implements CompositionLocalMap, app.planner.content.SlotTable {
    private final Map<CompositionLocal<?>, Object> values;

    public u1_2(Map<CompositionLocal<?>, Object> values) {
        this.values = values;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : StateKt.defaultValueOf(key);
    }
}

// Stand-in for the LRU cache Compose UI keeps text layouts in (minified p1.a_2): a = get (marks
// the entry recent), b = put (drops the least recently used entry beyond the capacity).
package p1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    private final LinkedHashMap<Object, Object> map;

    public a_2(final int capacity) {
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > capacity;
            }
        };
    }

    public synchronized Object a(Object key) {
        return map.get(key);
    }

    public synchronized Object b(Object key, Object value) {
        return map.put(key, value);
    }
}

// Stand-in for androidx.room.InvalidationTracker: observers of tables, told when a write touches
// one of them (a = addObserver, c = removeObserver, as minified callers name them).
package androidx.room;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    public abstract static class Observer extends d3.e_2 {
        protected Observer(String[] tables) {
            super(tables);
        }

        protected Observer(String firstTable, String... rest) {
            super(concat(firstTable, rest));
        }

        private static String[] concat(String first, String[] rest) {
            String[] all = new String[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }
    }

    private final CopyOnWriteArrayList<d3.e_2> observers = new CopyOnWriteArrayList<>();

    public void addObserver(d3.e_2 observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(d3.e_2 observer) {
        observers.remove(observer);
    }

    public final void a(d3.e_2 observer) {
        addObserver(observer);
    }

    public final void c(d3.e_2 observer) {
        removeObserver(observer);
    }

    /** Tells the observers of [changed] tables (all observers when [changed] holds null). */
    public void notifyTables(Set<String> changed) {
        boolean all = changed.contains(null);
        for (d3.e_2 observer : observers) {
            Set<String> hit = new HashSet<>();
            for (String table : observer.tables) {
                if (all) {
                    hit.add(table);
                    continue;
                }
                for (String c : changed) {
                    if (c != null && c.toLowerCase(Locale.ROOT).equals(table.toLowerCase(Locale.ROOT))) hit.add(table);
                }
            }
            if (!hit.isEmpty()) observer.onInvalidated(Collections.unmodifiableSet(hit));
        }
    }

    /** Tells every observer that its tables may have changed. */
    public void refreshVersionsAsync() {
        Set<String> all = new HashSet<>();
        all.add(null);
        notifyTables(all);
    }
}

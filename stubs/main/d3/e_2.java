// Stand-in for Room's InvalidationTracker.Observer under its minified name: the tables it watches
// and what runs when one of them changes.
package d3;

import java.util.Set;

public abstract class e_2 {
    public final String[] tables;

    protected e_2(String[] tables) {
        this.tables = tables;
    }

    public abstract void onInvalidated(Set<String> tables);
}

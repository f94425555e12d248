// Stand-in for androidx.activity's OnBackPressedCallback under its minified name: a = enabled,
// b = the cancellables that remove it from its dispatchers, c = what runs when enabled changes.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class q_2 {
    public boolean a;
    public final CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();
    public Function0<Unit> c;

    public q_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void handleOnBackPressed();
}

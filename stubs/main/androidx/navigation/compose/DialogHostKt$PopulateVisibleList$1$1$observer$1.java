// Stand-in for navigation-compose's DialogHost lifecycle observer (PopulateVisibleList): a dialog's
// back stack entry is in the visible list from ON_START to ON_STOP (always, while inspecting).
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.List;

public final class DialogHostKt$PopulateVisibleList$1$1$observer$1 implements LifecycleEventObserver {
    private final b3.l_2 entry;
    private final List<Object> visible;
    private final boolean inspecting;

    @SuppressWarnings("unchecked")
    public DialogHostKt$PopulateVisibleList$1$1$observer$1(b3.l_2 entry, List<?> visible, boolean inspecting) {
        this.entry = entry;
        this.visible = (List<Object>) visible;
        this.inspecting = inspecting;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (inspecting && !visible.contains(entry)) visible.add(entry);
        if (event == Lifecycle.Event.ON_START && !visible.contains(entry)) visible.add(entry);
        if (event == Lifecycle.Event.ON_STOP) visible.remove(entry);
    }
}

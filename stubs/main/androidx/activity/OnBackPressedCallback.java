// Stand-in for androidx.activity.OnBackPressedCallback (the minified q_2 holds its state).
package androidx.activity;

public abstract class OnBackPressedCallback extends q_2 {
    public OnBackPressedCallback(boolean enabled) {
        super(enabled);
    }

    public final boolean isEnabled() {
        return a;
    }

    public final void setEnabled(boolean enabled) {
        a = enabled;
        if (c != null) c.invoke();
    }

    /** Takes this callback off every dispatcher it was added to. */
    public final void remove() {
        for (a_2 cancellable : b) cancellable.cancel();
    }

    public final void addCancellable(a_2 cancellable) {
        b.add(cancellable);
    }

    public final void removeCancellable(a_2 cancellable) {
        b.remove(cancellable);
    }
}

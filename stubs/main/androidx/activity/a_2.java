// Stand-in for androidx.activity's Cancellable (minified): what an OnBackPressedCallback keeps to
// take itself off its dispatcher.
package androidx.activity;

public interface a_2 {
    void cancel();
}

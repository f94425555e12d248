// Stand-in for androidx.activity.result.ActivityResultRegistry (the minified h_2 does the work).
package androidx.activity.result;

public abstract class ActivityResultRegistry extends h_2 {
}

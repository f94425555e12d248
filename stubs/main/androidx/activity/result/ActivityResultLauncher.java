// Stand-in for androidx.activity.result.ActivityResultLauncher. launch takes the input untyped, as
// its invented spelling activity.Launcher declares it.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> implements activity.Launcher {
    public abstract void unregister();
}

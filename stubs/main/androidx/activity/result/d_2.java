// Stand-in for androidx.activity.result.ActivityResultLauncher under its minified name:
// a(input) = launch, b() = unregister.
package androidx.activity.result;

public abstract class d_2<I> extends ActivityResultLauncher<I> {
    public abstract void a(I input);

    public abstract void b();

    @SuppressWarnings("unchecked")
    @Override
    public final void launch(Object input) {
        a((I) input);
    }

    @Override
    public final void unregister() {
        b();
    }
}

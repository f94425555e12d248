// Stand-in for androidx.activity.result.ActivityResultCallback (its minified spelling is c_2).
package androidx.activity.result;

public interface ActivityResultCallback<O> extends c_2 {
    void onActivityResult(O result);

    @SuppressWarnings("unchecked")
    @Override
    default void d(Object result) {
        onActivityResult((O) result);
    }
}

// Stand-in for androidx.activity.result.ActivityResultCallback under its minified name:
// d(result) = onActivityResult.
package androidx.activity.result;

public interface c_2 {
    void d(Object result);
}

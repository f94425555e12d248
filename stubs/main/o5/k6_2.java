// Stand-in for the R8-merged static holder o5.k6_2, library members: f0/z0 = ViewTreeLifecycleOwner
// get/set.
package o5;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class k6_2 {
    private k6_2() {
    }

    public static LifecycleOwner f0(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void z0(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}

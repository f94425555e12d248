// Stand-in for androidx.activity.compose's ComponentActivityKt (minified): a =
// DefaultActivityContentLayoutParams, the layout the content view is set with.
package c;

import android.view.ViewGroup;

public final class j_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private j_2() {
    }
}

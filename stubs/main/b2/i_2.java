// Stand-in for androidx.core's ContextCompat (minified): a(context, permission) =
// checkSelfPermission.
package b2;

import android.content.Context;

public final class i_2 {
    private i_2() {
    }

    public static int a(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}

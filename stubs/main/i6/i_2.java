// Stand-in for the R8-merged static holder i6.i_2, library members (and one small file-name helper):
// r0 = viewModelScope, u0 = Offset.isSpecified on the packed value, f0/E0 =
// ViewTreeViewModelStoreOwner get/set, c0(title, extension) = a safe file name for a download.
package i6;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlinx.coroutines.CoroutineScope;

public final class i_2 {
    private i_2() {
    }

    public static CoroutineScope r0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Whether a packed Offset is not Offset.Unspecified (both coordinates NaN). */
    public static boolean u0(long packedOffset) {
        return (packedOffset & 0x7fffffff7fffffffL) != 0x7fc000007fc00000L;
    }

    public static ViewModelStoreOwner f0(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static void E0(View view, ViewModelStoreOwner owner) {
        ViewTreeViewModelStoreOwner.set(view, owner);
    }

    /**
     * The title with / : * ? " < > | replaced by spaces, trimmed and cut to 60 characters, keeping
     * its own extension when that is 1 to 5 letters or digits, else ending in "." + extension.
     */
    public static String c0(String title, String extension) {
        String name = title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|]", " ").trim();
        if (name.length() > 60) name = name.substring(0, 60);
        int dot = name.lastIndexOf('.');
        String own = dot >= 0 ? name.substring(dot + 1) : "";
        boolean valid = !own.isEmpty() && own.length() <= 5;
        for (int i = 0; valid && i < own.length(); i++) valid = Character.isLetterOrDigit(own.charAt(i));
        if (valid) return name;
        if (name.trim().isEmpty()) name = "download";
        return name + "." + extension;
    }
}

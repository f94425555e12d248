// Stand-in for the R8-merged static holder i6.i_2. Its members come from unrelated places:
// r0 = viewModelScope, u0 = Offset.isSpecified on the packed value, f0/E0 =
// ViewTreeViewModelStoreOwner get/set, j = material3 ModalBottomSheet, k = the sheet's popup (the
// sheet is composed in place here, so the popup composes its content where it stands), o0 = an
// icon getter, and one of the app's own helpers R8 merged here: c0(title, extension) = a safe file
// name for a download. "mask" (the last int) marks parameters not passed: bit i set = parameter i
// takes its default.
// Left out (app composables whose bodies the callers do not show): u, a.
package i6

import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

private fun Int.has(bit: Int) = this and (1 shl bit) != 0
private fun Any?.mod(): Modifier = (this as? Modifier) ?: Modifier
private fun Long.asColor() = Color(toULong())

object i_2 {
    @JvmStatic
    fun r0(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Whether a packed Offset is not Offset.Unspecified (both coordinates NaN). */
    @JvmStatic
    fun u0(packedOffset: Long): Boolean = (packedOffset and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L

    @JvmStatic
    fun f0(view: View): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(view)

    @JvmStatic
    fun E0(view: View, owner: ViewModelStoreOwner?) = ViewTreeViewModelStoreOwner.set(view, owner)

    /**
     * The title with / : * ? " < > | replaced by spaces, trimmed and cut to 60 characters, keeping
     * its own extension when that is 1 to 5 letters or digits, else ending in "." + extension.
     */
    @JvmStatic
    fun c0(title: String?, extension: String): String {
        var name = title?.replace(Regex("[\\\\/:*?\"<>|]"), " ")?.trim() ?: ""
        if (name.length > 60) name = name.substring(0, 60)
        val dot = name.lastIndexOf('.')
        val own = if (dot >= 0) name.substring(dot + 1) else ""
        if (own.isNotEmpty() && own.length <= 5 && own.all { it.isLetterOrDigit() }) return name
        if (name.isBlank()) name = "download"
        return "$name.$extension"
    }

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, windowInsets, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(
        onDismissRequest: Any, modifier: Any?, sheetState: Any?, shape: Any?, containerColor: Long, contentColor: Long,
        tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: Any?, content: Any,
        composer: Any, changed: Int, changed1: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            val container = if (mask.has(4)) BottomSheetDefaults.ContainerColor else containerColor.asColor()
            val insets = if (mask.has(9)) BottomSheetDefaults.windowInsets else windowInsets as WindowInsets
            ModalBottomSheet(
                onDismissRequest = onDismissRequest as () -> Unit,
                modifier = if (mask.has(1)) Modifier else modifier.mod(),
                sheetState = if (mask.has(2)) rememberModalBottomSheetState()
                else sheetState as? SheetState ?: rememberModalBottomSheetState(),
                shape = if (mask.has(3)) BottomSheetDefaults.ExpandedShape else shape as? Shape ?: BottomSheetDefaults.ExpandedShape,
                containerColor = container,
                contentColor = if (mask.has(5)) contentColorFor(container) else contentColor.asColor(),
                tonalElevation = if (mask.has(6)) BottomSheetDefaults.Elevation else Dp(tonalElevation),
                scrimColor = if (mask.has(7)) BottomSheetDefaults.ScrimColor else scrimColor.asColor(),
                dragHandle = if (mask.has(8)) ({ BottomSheetDefaults.DragHandle() }) else dragHandle as (@Composable () -> Unit)?,
                contentWindowInsets = { insets },
                content = content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
            )
        }
    }

    /** The sheet's popup (onDismissRequest, windowInsets, content): composes the content in place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(onDismissRequest: Any?, windowInsets: Any?, content: Any, composer: Any, changed: Int) {
        (composer as Composer).runComposable { (content as @Composable () -> Unit)() }
    }

    /** Icons getter: the Telegram link's send icon. */
    @JvmStatic
    fun o0(): ImageVector = namedIcon("AutoMirrored.Filled.Send", autoMirror = true)
}

// Stand-in for Compose UI's platform services and their composition locals: the clipboard
// (Android's), the URI handler (starts an ACTION_VIEW activity), the software keyboard and focus
// managers (nothing to show or move here), the view configuration, haptics, inspection mode.
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

interface ClipboardManager {
    fun setText(annotatedString: AnnotatedString)
    fun getText(): AnnotatedString?
    fun hasText(): Boolean = getText()?.isNotEmpty() == true
}

/** The clipboard through Android's ClipboardManager (minified f1_2). */
open class f1_2(private val context: Context) : ClipboardManager {
    private val clipboard get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    override fun setText(annotatedString: AnnotatedString) {
        // Copies only the plain text in this stub, unlike Compose's Android clipboard, which also
        // keeps the AnnotatedString's styles as spans; getText below likewise returns no styles.
        clipboard.setPrimaryClip(ClipData.newPlainText("plain text", annotatedString.text))
    }

    override fun getText(): AnnotatedString? =
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}

interface UriHandler : j2_2 {
    fun openUri(uri: String)
}

/** Opens a URI as Android does: an ACTION_VIEW activity. */
class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        // Adds FLAG_ACTIVITY_NEW_TASK, which Compose's AndroidUriHandler does not, so a context
        // that is not an activity can start the view.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

interface SoftwareKeyboardController : g6.s_2 {
    fun show()
    fun hide()

    // Both minified calls hide the keyboard (before a submit or a confirm).
    override fun a() = hide()
    override fun b() = hide()
}

/** No soft keyboard is shown here; show and hide only record the request. */
class RecordingKeyboardController : SoftwareKeyboardController {
    var visible = false
        private set
    override fun show() { visible = true }
    override fun hide() { visible = false }
}

interface ViewConfiguration : l2_2 {
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val doubleTapMinTimeMillis: Long
    val touchSlop: Float
    val minimumTouchTargetSize: DpSize get() = DpSize(48.dp, 48.dp)
}

class AndroidViewConfiguration(private val configuration: android.view.ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis: Long get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val doubleTapMinTimeMillis: Long get() = 40
    override val touchSlop: Float get() = configuration.scaledTouchSlop.toFloat()
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: Any)
}

interface WindowInfo {
    val isWindowFocused: Boolean
}

/** Focus here has no windows to move between: moving or clearing focus only records it. */
class SimpleFocusManager : FocusManager {
    var lastMove: FocusDirection? = null
        private set
    var cleared = false
        private set
    override fun clearFocus(force: Boolean) { cleared = true }
    override fun moveFocus(focusDirection: FocusDirection): Boolean { lastMove = focusDirection; return false }
}

val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> = staticCompositionLocalOf { error("CompositionLocal LocalClipboardManager not present") }
val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf { error("CompositionLocal LocalUriHandler not present") }
val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> = staticCompositionLocalOf { null }
/**
 * With no provider this stub gives a recording focus manager, unlike Compose, where
 * LocalFocusManager throws.
 */
val LocalFocusManager: ProvidableCompositionLocal<FocusManager> = staticCompositionLocalOf { SimpleFocusManager() }
val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> = staticCompositionLocalOf { error("CompositionLocal LocalViewConfiguration not present") }
val LocalFontFamilyResolver: ProvidableCompositionLocal<FontFamily.Resolver> = staticCompositionLocalOf { error("CompositionLocal LocalFontFamilyResolver not present") }
val LocalInspectionMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
/**
 * A missing provider gives a handler that does nothing in this stub, unlike Compose, which throws.
 */
val LocalHapticFeedback: ProvidableCompositionLocal<HapticFeedback> = staticCompositionLocalOf {
    object : HapticFeedback { override fun performHapticFeedback(hapticFeedbackType: Any) {} }
}
/**
 * A missing provider gives a window that always reports focus in this stub, where Compose throws
 * for LocalWindowInfo.
 */
val LocalWindowInfo: ProvidableCompositionLocal<WindowInfo> = staticCompositionLocalOf {
    object : WindowInfo { override val isWindowFocused = true }
}

/** Registers this file's locals with every composition's root locals. */
internal fun platformLocals(view: android.view.View, map: MutableMap<androidx.compose.runtime.CompositionLocal<*>, Any?>) {
    val context = view.context
    map[LocalClipboardManager] = f1_2(context)
    map[LocalUriHandler] = AndroidUriHandler(context)
    map[LocalSoftwareKeyboardController] = RecordingKeyboardController()
    map[LocalFocusManager] = SimpleFocusManager()
    map[LocalViewConfiguration] = AndroidViewConfiguration(android.view.ViewConfiguration.get(context))
    map[LocalFontFamilyResolver] = createFontFamilyResolver(context)
}

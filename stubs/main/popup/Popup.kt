// Stand-in for Compose UI's popup and dialog windows under invented names (package popup):
// PopupOptions = PopupProperties, PopupWindowLayout = the view a popup is shown in (its window
// manager and layout params, its parameters, and disposing its composition), DialogWindowWrapper
// = a dialog's window (dismiss, and the layout hosting its composition).
package popup

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout

class PopupOptions(
    val focusable: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val clippingEnabled: Boolean = true,
)

class PopupWindowLayout(context: Context) : FrameLayout(context) {
    @JvmField val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @JvmField val params = WindowManager.LayoutParams().apply {
        gravity = Gravity.START or Gravity.TOP
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }
    var onDismissRequest: (() -> Unit)? = null
        private set
    var options = PopupOptions()
        private set
    var testTag = ""
        private set
    var layoutDirection: Any? = null
        private set
    var composed = true
        private set

    fun updateParameters(onDismissRequest: (() -> Unit)?, options: PopupOptions, testTag: String, layoutDirection: Any?) {
        this.onDismissRequest = onDismissRequest
        this.options = options
        this.testTag = testTag
        this.layoutDirection = layoutDirection
        params.flags = if (options.focusable) params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
        else params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }

    fun disposeComposition() {
        composed = false
        removeAllViews()
    }
}

class DialogLayout(context: Context) : FrameLayout(context) {
    var composed = true
        private set

    fun disposeComposition() {
        composed = false
        removeAllViews()
    }
}

class DialogWindowWrapper(context: Context, private val onDismissRequest: () -> Unit) {
    @JvmField val dialogLayout = DialogLayout(context)
    var showing = true
        private set

    fun dismiss() {
        if (!showing) return
        showing = false
        onDismissRequest()
    }
}

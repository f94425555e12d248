// Stand-in for Compose UI's AndroidView: the view is made once by the factory (with the
// composition's context), updated on every pass, and released when it leaves the composition. It
// is kept as a node of kind "view"; a TextView's text, or the view's content description, is what the
// screen shows of it.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.EmitLeaf
import androidx.compose.ui.platform.LocalContext

private class HeldView<T : View>(val view: T, val onRelease: (T) -> Unit) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = onRelease(view)
    override fun onAbandoned() = onRelease(view)
}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val held = remember { HeldView(factory(context), onRelease) }
    update(held.view)
    EmitLeaf("view") {
        it.modifier = modifier
        it.text = (held.view as? TextView)?.text?.toString()
        it.contentDescription = held.view.contentDescription?.toString()
    }
}

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) =
    AndroidView(factory, modifier, null, {}, update)

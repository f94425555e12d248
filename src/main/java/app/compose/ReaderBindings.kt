package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.annotation.AnnotationViewModel
import app.reader.Bookmark

/**
 * Kind 7 opens the document's file in another app (a = context, b = its address); kind 8 deletes
 * the saved page b (a = the view model) and closes its dialog c.
 */
class BoundAction(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> runCatching {
                (a as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(b as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            8 -> {
                (a as AnnotationViewModel).removeBookmark(b as Bookmark)
                @Suppress("UNCHECKED_CAST")
                (c as MutableState<Any?>).value = null
            }
        }
    }
}

/** Sets a state to the value passed (the reader's tool, colour and chosen bookmark: kinds 20–23). */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}

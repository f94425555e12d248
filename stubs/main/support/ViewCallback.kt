// Stand-in for androidx.core's SoftwareKeyboardControllerCompat(view) under an invented name
// (support.ViewCallback, an R8-merged class built with a tag): the keyboard controller that
// WindowInsetsControllerCompat builds for a view. Nothing here shows or hides a keyboard, so it
// only keeps its view.
package support

import android.view.View

class ViewCallback(@JvmField val view: View, @JvmField val tag: Int)

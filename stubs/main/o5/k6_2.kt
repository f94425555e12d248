// Stand-in for the R8-merged static holder o5.k6_2, library members: f0/z0 = ViewTreeLifecycleOwner
// get/set, v0 = LocalPinnableContainer.current.
package o5

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

object k6_2 {
    @JvmStatic
    fun f0(view: View): LifecycleOwner? = ViewTreeLifecycleOwner.get(view)

    @JvmStatic
    fun z0(view: View, owner: LifecycleOwner?) = ViewTreeLifecycleOwner.set(view, owner)

    @JvmStatic
    fun v0(composer: Any): Any? = (composer as Composer).consume(LocalPinnableContainer)
}

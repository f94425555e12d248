// Stand-in for Compose UI's platform classes under their minified names: the composition-locals
// holders i1_2 (CompositionLocalsKt), q0_2 (AndroidCompositionLocals), t1_2 (LocalInspectionMode),
// j0_2 (NoInspectorInfo), and the types l2_2 (ViewConfiguration), j2_2 (UriHandler), y0_2,
// AndroidComposeView, l1_2 (a runnable holder) and t0_2 (a lock object).
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

interface l2_2
interface j2_2
interface y0_2

/** The view a composition is hosted in (ComposeView stands for it here). */
open class AndroidComposeView(context: android.content.Context) : android.widget.FrameLayout(context), f1.h1_2

object i1_2 {
    @JvmField val e: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
    @JvmField val k: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = LocalLayoutDirection
    @JvmField val p: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
    @JvmField val d: ProvidableCompositionLocal<ClipboardManager> = LocalClipboardManager
    @JvmField val h: ProvidableCompositionLocal<androidx.compose.ui.text.font.FontFamily.Resolver> = LocalFontFamilyResolver

    /** ProvideCommonCompositionLocals(owner, uriHandler, content): the other locals are already at the root. */
    @JvmStatic
    fun a(owner: Any?, uriHandler: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        if (uriHandler is UriHandler) {
            composer.startProviders(arrayOf(LocalUriHandler provides uriHandler))
            content.invoke(composer, 1)
            composer.endProviders()
        } else {
            content.invoke(composer, 1)
        }
    }
}

object q0_2 {
    @JvmField val a: ProvidableCompositionLocal<android.content.res.Configuration> = LocalConfiguration
    @JvmField val b: ProvidableCompositionLocal<android.content.Context> = LocalContext
    @JvmField val f: ProvidableCompositionLocal<android.view.View> = LocalView

    /** ProvideAndroidCompositionLocals(view, content): the view's locals are already at the root. */
    @JvmStatic
    fun a(view: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 1)
    }
}

object t1_2 {
    @JvmField val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}

object j0_2 {
    /** NoInspectorInfo. */
    @JvmField val v: (Any?) -> Unit = {}
}

/** A holder of a block that a dispatch runnable runs. */
class l1_2(@JvmField val a: () -> Unit)

/** A plain object used as a lock (an R8-merged class built with a tag). */
class t0_2(@JvmField val tag: Int, @JvmField val owner: Any? = null)

/** A lazy-list key provider (R8-merged, built with a tag and the list's state): the index is the key. */
class o0_2(@JvmField val tag: Int, @JvmField val state: Any?) : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}

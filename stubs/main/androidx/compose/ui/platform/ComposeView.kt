// Stand-in for Compose UI's ComposeView (minified androidx.compose.ui.platform.h1_2): an Android
// view that hosts a composition. It composes its content when attached, with the locals a real
// ComposeView provides, keeps the node tree, and shows it through [screen]. Nothing is drawn.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
val LocalConfiguration: ProvidableCompositionLocal<Configuration> = compositionLocalOf { error("CompositionLocal LocalConfiguration not present") }
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("CompositionLocal LocalView not present") }
/**
 * A missing density gives Density(1f) in this stub, unlike Compose, whose LocalDensity throws when
 * nothing provides it.
 */
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f) }
/**
 * A missing layout direction gives Ltr in this stub, where Compose throws for
 * LocalLayoutDirection.
 */
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }

/** The locals every composition of this stand-in starts with; other stand-ins add theirs. */
object RootLocals {
    private val providers = mutableListOf<(View, MutableMap<CompositionLocal<*>, Any?>) -> Unit>()

    fun register(provider: (View, MutableMap<CompositionLocal<*>, Any?>) -> Unit) {
        providers.add(provider)
    }

    fun of(view: View): Map<CompositionLocal<*>, Any?> {
        val config = view.context.resources.configuration
        val map = mutableMapOf<CompositionLocal<*>, Any?>(
            LocalContext to view.context,
            LocalConfiguration to config,
            LocalView to view,
            LocalDensity to Density(view.context.resources.displayMetrics.density, config.fontScale),
            LocalLayoutDirection to if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr,
        )
        platformLocals(view, map)
        providers.forEach { it(view, map) }
        return map
    }
}

open class h1_2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: ((Composer, Int) -> Any?)? = null
    private var composer: b0.z_2? = null

    /** What the composition shows, as the screen stand-in reads it. */
    val screen: Screen = Screen { composer?.nodeTree() ?: emptyList() }

    /**
     * Ignores the parent in this stub, unlike Compose, where the given context becomes the parent
     * of the view's composition.
     */
    fun setParentCompositionContext(parent: CompositionContext?) {}

    @Suppress("UNCHECKED_CAST")
    fun setContent(content: @Composable () -> Unit) {
        setComposable(content as (Composer, Int) -> Any?)
    }

    fun setContent(content: i0.b_2) {
        setComposable { c, changed -> content.invoke(c, changed) }
    }

    private fun setComposable(content: (Composer, Int) -> Any?) {
        this.content = content
        if (isAttachedToWindow) compose()
    }

    /** Content, minified. */
    fun a(composer: Composer, changed: Int) {
        content?.invoke(composer, changed)
    }

    private fun compose() {
        val body = content ?: return
        val c = composer ?: b0.z_2.create().also { composer = it }
        val root: (Any?, Any?) -> Any? = { comp, changed -> body(comp as Composer, changed as Int) }
        c.setContent(root, RootLocals.of(this), null)
    }

    /** Composes again now, as a frame would after a state write. */
    fun recompose() {
        composer?.recompose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composer?.dispose()
        composer = null
    }
}

open class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : h1_2(context, attrs, defStyleAttr)

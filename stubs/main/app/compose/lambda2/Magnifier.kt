// Stand-in for Compose foundation's platform magnifier under re-homed minified names
// (app.compose.lambda2): l2_2 = PlatformMagnifier (c = its size, b = dismiss), j2_2 = the Android
// implementation (a = update with source centre, magnifier centre and zoom), o1_2 = IndicationKt
// (a = Modifier.indication). Nothing is drawn: the magnifier only keeps where it was asked to be.
package app.compose.lambda2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

interface l2_2 {
    /** The magnifier's size (packed IntSize). */
    fun c(): Long

    /** dismiss. */
    fun b()
}

open class j2_2(private val size: Long = 0L) : l2_2 {
    var sourceCenter: Long = 0L
        private set
    var magnifierCenter: Long = 0L
        private set
    var zoom: Float = Float.NaN
        private set
    var shown: Boolean = false
        private set

    /** update(sourceCenter, magnifierCenter, zoom). */
    fun a(sourceCenter: Long, magnifierCenter: Long, zoom: Number) {
        this.sourceCenter = sourceCenter
        this.magnifierCenter = magnifierCenter
        this.zoom = zoom.toFloat()
        shown = true
    }

    override fun c(): Long = size
    override fun b() {
        shown = false
    }
}

object o1_2 {
    /** Modifier.indication(interactionSource, indication). */
    @JvmStatic
    fun a(modifier: m0.m_2?, interactionSource: Any?, indication: Any?): Modifier =
        ((modifier as? Modifier) ?: Modifier).indication(interactionSource as InteractionSource, indication as Indication?)
}

// Stand-in for Compose animation's Color.VectorConverter under a minified name that the build put
// in androidx.activity (y_2, its instance s): given a colour space, the converter between a colour
// and a four-part animation vector (alpha, red, green, blue).
package androidx.activity

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color

class y_2 : (Any?) -> Any? {
    override fun invoke(colorSpace: Any?): TwoWayConverter<Color, AnimationVector4D> = TwoWayConverter(
        { AnimationVector4D(it.alpha, it.red, it.green, it.blue) },
        { Color(it.v2.coerceIn(0f, 1f), it.v3.coerceIn(0f, 1f), it.v4.coerceIn(0f, 1f), it.v1.coerceIn(0f, 1f)) },
    )

    companion object {
        @JvmField val s = y_2()
    }
}

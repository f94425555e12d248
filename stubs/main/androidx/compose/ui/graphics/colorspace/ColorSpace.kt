// Stand-in for Compose UI's colour spaces: every colour here is sRGB.
package androidx.compose.ui.graphics.colorspace

open class ColorSpace(val name: String) {
    override fun toString() = name
}

object ColorSpaces {
    val Srgb: ColorSpace = s0.d_2("sRGB IEC61966-2.1")
}

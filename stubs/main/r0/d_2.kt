// Stand-in for Compose UI's AndroidImageBitmap (minified r0.d_2): an ImageBitmap over an Android
// Bitmap.
package r0

import androidx.compose.ui.graphics.ImageBitmap

class d_2(@JvmField val a: android.graphics.Bitmap) : ImageBitmap {
    override val width: Int get() = a.width
    override val height: Int get() = a.height
}

// Stand-in for a minified Compose UI holder l1.z_2, as its one caller reads it: d = the colour a
// text style starts from when none is given (Color.Unspecified).
package l1

import androidx.compose.ui.graphics.Color

object z_2 {
    val d: Color = Color.Unspecified
}

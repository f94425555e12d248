// Stand-in for Compose UI text's style defaults under a minified holder (l1.z_2): d = the default
// text colour (black), which resolveDefaults gives a style with no colour.
// Stand-in for a minified Compose UI holder l1.z_2, as its one caller reads it: d = the colour a
// text style starts from when none is given (Color.Unspecified).
package l1

import androidx.compose.ui.graphics.Color

object z_2 {
    val d: Color = Color.Black
    val d: Color = Color.Unspecified
}

// Stand-in for Compose UI text's style defaults under a minified holder (l1.z_2): d = the default
// text colour (black), which resolveDefaults gives a style with no colour.
package l1

import androidx.compose.ui.graphics.Color

object z_2 {
    val d: Color = Color.Black
}

// Stand-in for Compose UI's FontWeight constants under an invented holder (fonts.FontWeights), as
// the chat's scope sheet reads them for its labels and its button.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val labelWeight: FontWeight = FontWeight.Medium
    @JvmField val buttonWeight: FontWeight = FontWeight.SemiBold
}

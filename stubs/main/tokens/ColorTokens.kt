// Stand-in for Material 3's colour tokens under an invented name (tokens.ColorTokens):
// darkSchemeColor = the dark scheme's inverse primary (packed).
package tokens

import androidx.compose.ui.graphics.Color

object ColorTokens {
    @JvmField val darkSchemeColor: Long = Color(0xFF6750A4).value.toLong()
}

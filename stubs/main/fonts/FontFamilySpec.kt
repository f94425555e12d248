// Stand-in for Compose UI's font-list FontFamily under an invented name (fonts.FontFamilySpec),
// which the decompiled typography builds from its fonts.
package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily

class FontFamilySpec(fonts: List<FontSpec>) : FontListFontFamily(fonts.map { it as Font })

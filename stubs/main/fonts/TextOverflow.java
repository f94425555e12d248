// Stand-in for Compose UI's FontWeight under an invented (misleading) name, fonts.TextOverflow:
// the weights the decompiled typography reads. FontWeight implements it.
package fonts;

import androidx.compose.ui.text.font.FontWeight;

public interface TextOverflow {
    FontWeight normal = FontWeight.Normal;
    FontWeight medium = FontWeight.Medium;
    FontWeight bold = FontWeight.Bold;
    FontWeight extraBold = FontWeight.ExtraBold;
}

// Stand-in for Compose UI's FontWeight under its minified name (q1.d0_2): the weights the
// decompiled code reads (t Bold, s SemiBold, q Medium, u ExtraBold); FontWeight implements it.
package q1;

import androidx.compose.ui.text.font.FontWeight;

public interface d0_2 {
    FontWeight q = FontWeight.Medium;
    FontWeight s = FontWeight.SemiBold;
    FontWeight t = FontWeight.Bold;
    FontWeight u = FontWeight.ExtraBold;
}

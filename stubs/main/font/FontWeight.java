// Stand-in for Compose UI's FontWeight under an invented name (font.FontWeight): the weights the
// decompiled code reads; emphasized is SemiBold. FontWeight implements it.
package font;

public interface FontWeight {
    androidx.compose.ui.text.font.FontWeight SemiBold = androidx.compose.ui.text.font.FontWeight.SemiBold;
    androidx.compose.ui.text.font.FontWeight emphasized = androidx.compose.ui.text.font.FontWeight.SemiBold;
}

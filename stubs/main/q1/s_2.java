// Stand-in for Compose UI's FontFamily.Companion (minified q1.s_2): o is Monospace.
package q1;

import androidx.compose.ui.text.font.FontFamily;

public final class s_2 {
    public static final FontFamily o = FontFamily.Monospace;

    private s_2() {
    }
}

// Stand-in for Compose UI's TextDecoration under its minified name (w1.m_2): c is Underline,
// d is LineThrough; the real TextDecoration implements it.
package w1;

import androidx.compose.ui.text.style.TextDecoration;

public interface m_2 {
    TextDecoration c = TextDecoration.Underline;
    TextDecoration d = TextDecoration.LineThrough;
}

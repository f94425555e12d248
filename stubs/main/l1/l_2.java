// Stand-in for Compose UI's MultiParagraphIntrinsics (minified l1.l_2): the text's intrinsic sizes.
// Nothing is measured here, so they are zero; b() = hasStaleResolvedFonts (fonts never change here).
package l1;

import java.util.List;

public final class l_2 {
    public final e_2 text;
    public final e0_2 style;
    public final List placeholders;

    public l_2(e_2 text, e0_2 style, List placeholders, x1.b_2 density, q1.r_2 fontFamilyResolver) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
    }

    /** minIntrinsicWidth */
    public float a() { return 0f; }

    /** hasStaleResolvedFonts */
    public boolean b() { return false; }

    /** maxIntrinsicWidth */
    public float c() { return 0f; }
}

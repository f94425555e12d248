// Stand-in for Compose UI's ColorSpaces (minified s0.f_2): c is sRGB.
package s0;

public final class f_2 {
    public static final d_2 c = (d_2) androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();

    private f_2() {
    }
}

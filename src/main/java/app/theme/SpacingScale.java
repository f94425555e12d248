package app.theme;

/**
 * The spacing scale in dp, as the Java screens read it (plain floats). The Kotlin token objects
 * (Spacing, CardSpacing, theme.Spacing) extend this through SpacingTokens and give the same values
 * as Dp.
 */
public abstract class SpacingScale {
    public static final float extraSmall = 4f;
    public static final float small = 8f;
    public static final float medium = 12f;
    public static final float large = 16f;
    public static final float screen = 20f;
    public static final float extraLarge = 24f;
    public static final float huge = 48f;
}

/*
 * Fixed colour constants, each produced once at class load from a long literal through a_2.c.
 * AppTheme reads them to build the light and dark palettes and schemes, so a changed value appears
 * in every role AppTheme assigns it to.
 */
package app.theme;

import androidx.compose.ui.graphics.a_2;

public abstract class ColorPalette {
    /**
     * In AppTheme, surface is used by lightScheme but not by lightColors, which takes paperRaised
     * and paperSunken for its surfaces.
     */
    public static final long surface = a_2.c(4294703088L);
    public static final long paperRaised = a_2.c(4294967295L);
    public static final long paperSunken = a_2.c(4294044123L);
    public static final long ink = a_2.c(4279904822L);
    public static final long inkSoft = a_2.c(4283851890L);
    public static final long inkFaint = a_2.c(4287403937L);
    public static final long hairline = a_2.c(4293582797L);
    /**
     * Light accents come as base, on-container and container constants, and AppTheme passes each
     * one to the light role of the same name.
     */
    public static final long emerald = a_2.c(4279143022L);
    public static final long onEmeraldContainer = a_2.c(4278872918L);
    public static final long emeraldContainer = a_2.c(4292276198L);
    public static final long amber = a_2.c(4292450351L);
    public static final long onAmberContainer = a_2.c(4290279960L);
    public static final long amberContainer = a_2.c(4294633932L);
    public static final long plum = a_2.c(4285159334L);
    public static final long onPlumContainer = a_2.c(4283646092L);
    public static final long plumContainer = a_2.c(4293386742L);
    public static final long coral = a_2.c(4292567112L);
    public static final long coralContainer = a_2.c(4294630868L);
    public static final long sky = a_2.c(4281042600L);
    public static final long skyContainer = a_2.c(4292340209L);
    public static final long dreamIris = a_2.c(4285226215L);
    public static final long dreamIrisContainer = a_2.c(4293848063L);
    /**
     * Constants from here on feed the dark palette and scheme, where several fill roles other than
     * their names. In darkColors, emeraldDark is ink, paperDark is inkSoft, inkDark is inkFaint
     * and gloss is paperRaised.
     */
    public static final long accentGold = a_2.c(4279439629L);
    public static final long gloss = a_2.c(4280097300L);
    public static final long shadowTint = a_2.c(4280886557L);
    public static final long mistBlue = a_2.c(4279571214L);
    public static final long emeraldDark = a_2.c(4294044124L);
    public static final long paperDark = a_2.c(4290030489L);
    public static final long inkDark = a_2.c(4286806635L);
    public static final long hairlineDark = a_2.c(4281544229L);
    public static final long emeraldDarkBase = a_2.c(4281779360L);
    public static final long onEmeraldDark = a_2.c(4279251497L);
    public static final long amberDark = a_2.c(4293441114L);
    public static final long onAmberDark = a_2.c(4281608207L);
    public static final long plumDark = a_2.c(4288514520L);
    public static final long onPlumDark = a_2.c(4280556856L);
    public static final long coralDark = a_2.c(4293493352L);
    public static final long skyDark = a_2.c(4281868314L);
    public static final long dreamIrisDark = a_2.c(4279316538L);
    public static final long onDreamIrisDark = a_2.c(4288516607L);
    public static final long inkSoftDark = a_2.c(4280952400L);
}

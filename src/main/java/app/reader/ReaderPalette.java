/*
 * Describes one reader color scheme as eleven packed color longs, offers three ready-made schemes,
 * and gives field-by-field equality, hashing and text. Colors are positional constructor
 * arguments, so each preset's trailing comment names the slot it fills. Adding a color means
 * updating the constructor, all three presets, equals, hashCode and toString together.
 */
package app.reader;

public final class ReaderPalette {
  /**
   * Fields are declared with inkSoft first, but the constructor and every preset take surface
   * first. Match arguments against the constructor order, not this list.
   */
  public final long inkSoft;
  public final long surface;
  public final long surfaceSunken;
  public final long floating;
  public final long onFloating;
  public final long ink;
  public final long inkFaint;
  public final long hairline;
  public final long accent;
  public final long accentContainer;
  public final long backdrop;

  /**
   * Stores each argument unchanged; any long is accepted without validation.
   */
  public ReaderPalette(long surface, long surfaceSunken, long floating, long onFloating, long ink, long inkSoft, long inkFaint, long hairline, long accent, long accentContainer, long backdrop) {
    this.surface = surface;
    this.surfaceSunken = surfaceSunken;
    this.floating = floating;
    this.onFloating = onFloating;
    this.ink = ink;
    this.inkSoft = inkSoft;
    this.inkFaint = inkFaint;
    this.hairline = hairline;
    this.accent = accent;
    this.accentContainer = accentContainer;
    this.backdrop = backdrop;
  }

  /**
   * LIGHT must stay above Default, because static fields initialize in textual order and Default
   * copies LIGHT's reference when its line runs. If LIGHT were moved below, Default would be null.
   */
  public static final ReaderPalette LIGHT = new ReaderPalette(
      androidx.compose.ui.graphics.a_2.c(4294373863L), // surface
      androidx.compose.ui.graphics.a_2.c(4293780950L), // surfaceSunken
      androidx.compose.ui.graphics.a_2.c(4280951576L), // floating
      androidx.compose.ui.graphics.a_2.c(4294768880L), // onFloating
      androidx.compose.ui.graphics.a_2.c(4280557076L), // ink
      androidx.compose.ui.graphics.a_2.c(4284109125L), // inkSoft
      androidx.compose.ui.graphics.a_2.c(4286937964L), // inkFaint
      androidx.compose.ui.graphics.a_2.c(4292661951L), // hairline
      androidx.compose.ui.graphics.a_2.c(4279204442L), // accent
      androidx.compose.ui.graphics.a_2.c(4292078561L), // accentContainer
      androidx.compose.ui.graphics.a_2.c(4293451984L)  // backdrop
  );

  /** The palette a reader gets when none is provided. */
  public static final ReaderPalette Default = LIGHT;

  /**
   * Takes its arguments in the same order as LIGHT. ReaderTheme.readerPalette returns this preset
   * when the app theme reports isDark.
   */
  public static final ReaderPalette DARK = new ReaderPalette(
      androidx.compose.ui.graphics.a_2.c(4279966233L), // surface
      androidx.compose.ui.graphics.a_2.c(4280558112L), // surfaceSunken
      androidx.compose.ui.graphics.a_2.c(4294111209L), // floating
      androidx.compose.ui.graphics.a_2.c(4279702799L), // onFloating
      androidx.compose.ui.graphics.a_2.c(4293979622L), // ink
      androidx.compose.ui.graphics.a_2.c(4291017904L), // inkSoft
      androidx.compose.ui.graphics.a_2.c(4287399290L), // inkFaint
      androidx.compose.ui.graphics.a_2.c(4281676334L), // hairline
      androidx.compose.ui.graphics.a_2.c(4283097000L), // accent
      androidx.compose.ui.graphics.a_2.c(4279383338L), // accentContainer
      androidx.compose.ui.graphics.a_2.c(4278979338L)  // backdrop
  );

  /**
   * ReaderTheme.readerPalette never returns this preset, so it is reached only by code that names
   * HIGH_CONTRAST directly.
   */
  public static final ReaderPalette HIGH_CONTRAST = new ReaderPalette(
      androidx.compose.ui.graphics.a_2.c(4294967295L), // surface
      androidx.compose.ui.graphics.a_2.c(4293585642L), // surfaceSunken
      androidx.compose.ui.graphics.a_2.c(4278190080L), // floating
      androidx.compose.ui.graphics.a_2.c(4294967295L), // onFloating
      androidx.compose.ui.graphics.a_2.c(4278190080L), // ink
      androidx.compose.ui.graphics.a_2.c(4280032284L), // inkSoft
      androidx.compose.ui.graphics.a_2.c(4282203453L), // inkFaint
      androidx.compose.ui.graphics.a_2.c(4278190080L), // hairline
      androidx.compose.ui.graphics.a_2.c(4278211131L), // accent
      androidx.compose.ui.graphics.a_2.c(4290372564L), // accentContainer
      androidx.compose.ui.graphics.a_2.c(4292467161L)  // backdrop
  );

  public final long getInkSoft() { return inkSoft; }

  /**
   * Compares the eleven colors in constructor order with r0.q_2.c and stops at the first mismatch.
   * Palettes built separately from the same colors are therefore equal.
   */
  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ReaderPalette)) return false;
    ReaderPalette that = (ReaderPalette) other;
    if (!r0.q_2.c(this.surface, that.surface)) return false;
    if (!r0.q_2.c(this.surfaceSunken, that.surfaceSunken)) return false;
    if (!r0.q_2.c(this.floating, that.floating)) return false;
    if (!r0.q_2.c(this.onFloating, that.onFloating)) return false;
    if (!r0.q_2.c(this.ink, that.ink)) return false;
    if (!r0.q_2.c(this.inkSoft, that.inkSoft)) return false;
    if (!r0.q_2.c(this.inkFaint, that.inkFaint)) return false;
    if (!r0.q_2.c(this.hairline, that.hairline)) return false;
    if (!r0.q_2.c(this.accent, that.accent)) return false;
    if (!r0.q_2.c(this.accentContainer, that.accentContainer)) return false;
    if (!r0.q_2.c(this.backdrop, that.backdrop)) return false;
    return true;
  }

  /**
   * Folds the eleven longs in constructor order with Long.hashCode and factor 31. The order
   * matters, so swapping two colors usually changes the hash.
   */
  @Override public final int hashCode() {
    int colorStable = r0.q_2.h;
    int result = Long.hashCode(surface);
    result = 31 * result + Long.hashCode(surfaceSunken);
    result = 31 * result + Long.hashCode(floating);
    result = 31 * result + Long.hashCode(onFloating);
    result = 31 * result + Long.hashCode(ink);
    result = 31 * result + Long.hashCode(inkSoft);
    result = 31 * result + Long.hashCode(inkFaint);
    result = 31 * result + Long.hashCode(hairline);
    result = 31 * result + Long.hashCode(accent);
    result = 31 * result + Long.hashCode(accentContainer);
    result = 31 * result + Long.hashCode(backdrop);
    return result;
  }

  /**
   * Each color is first formatted with r0.q_2.i, then written as name=value pairs in constructor
   * order inside ReaderPalette(...).
   */
  @Override public final String toString() {
    String p0 = r0.q_2.i(surface);
    String p1 = r0.q_2.i(surfaceSunken);
    String p2 = r0.q_2.i(floating);
    String p3 = r0.q_2.i(onFloating);
    String p4 = r0.q_2.i(ink);
    String p5 = r0.q_2.i(inkSoft);
    String p6 = r0.q_2.i(inkFaint);
    String p7 = r0.q_2.i(hairline);
    String p8 = r0.q_2.i(accent);
    String p9 = r0.q_2.i(accentContainer);
    String p10 = r0.q_2.i(backdrop);
    StringBuilder result = new StringBuilder("ReaderPalette(");
    result.append("surface=").append(p0);
    result.append(", surfaceSunken=").append(p1);
    result.append(", floating=").append(p2);
    result.append(", onFloating=").append(p3);
    result.append(", ink=").append(p4);
    result.append(", inkSoft=").append(p5);
    result.append(", inkFaint=").append(p6);
    result.append(", hairline=").append(p7);
    result.append(", accent=").append(p8);
    result.append(", accentContainer=").append(p9);
    result.append(", backdrop=").append(p10);
    result.append(')');
    return result.toString();
  }
}

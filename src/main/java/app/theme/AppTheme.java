/*
 * Defines the light and dark colour sets and the composable that applies them. The static block
 * builds, once at class load, an extended palette and a Material scheme for each mode from
 * ColorPalette, plus a single composition key that all six key fields share. Theme resolves
 * darkTheme, falling back to system night mode when it is defaulted. It then picks the matching
 * scheme and palette, styles the status bar, and provides the palette and layout direction to the
 * content.
 */
package app.theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.material3.e0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.ui.graphics.a_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.q0_2;

import app.chat.render.SwitchComposableLambda;
import app.compose.lambda.ComposeLambda;
import app.compose.lambda.StatusBarStyler;
import app.planner.compose.ChangedFlagsKt;
import app.planner.content.Composer;
import app.planner.content.ComposeStyleKey;
import app.planner.content.ComposerImpl;
import runtime.ProvidedValue;
import app.planner.content.RecomposeScope;
import androidx.compose.ui.unit.LayoutDirection;
import app.update.UpdateDefaults;
import functions.Function2;
import tokens.ColorTokens;

import com.selvidor.app.feature.planner.PlannerComposables;

import composeutil.ComposeUtils;

import graphics.ColorOps;

import java.util.List;

public abstract class AppTheme {
    public static final ExtendedColors darkColors;
    public static final e0_2 darkScheme;
    public static final ExtendedColors lightColors;
    public static final e0_2 lightScheme;
    /**
     * Created once with UpdateDefaults.emptyProvider. colors, localColors, LocalExtendedColors,
     * LocalColors and LocalAppColors are all this same instance, so providing under one name
     * provides under every name.
     */
    public static final ComposeStyleKey shapes;
    /** The same key under the names other readers use (Kotlin readers get it typed). */
    public static final ComposeStyleKey colors;
    public static final ComposeStyleKey localColors;
    public static final ComposeStyleKey LocalExtendedColors;
    public static final androidx.compose.runtime.ProvidableCompositionLocal<ExtendedColors> LocalColors;
    public static final androidx.compose.runtime.ProvidableCompositionLocal<ExtendedColors> LocalAppColors;

    static {
        // Three-stop gradient for the light palette; its first two stops repeat the raw values of
        // ColorPalette.emerald and onEmeraldContainer.
        ColorOps[] lightGradient = {new ColorOps(a_2.c(4279143022L)), new ColorOps(a_2.c(4278872918L)), new ColorOps(a_2.c(4279324231L))};
        List lightGradientList = PlannerComposables.listOfAll(lightGradient);
        // Arguments follow the ExtendedColorsFields constructor order: twenty-one colours, the
        // gradient, then isDark. Each light colour is the ColorPalette constant of the same role
        // name.
        lightColors = new ExtendedColors(ColorPalette.emerald, ColorPalette.emeraldContainer, ColorPalette.onEmeraldContainer, ColorPalette.amber, ColorPalette.amberContainer, ColorPalette.onAmberContainer, ColorPalette.plum, ColorPalette.plumContainer, ColorPalette.onPlumContainer, ColorPalette.coral, ColorPalette.coralContainer, ColorPalette.sky, ColorPalette.skyContainer, ColorPalette.dreamIris, ColorPalette.dreamIrisContainer, ColorPalette.paperRaised, ColorPalette.paperSunken, ColorPalette.ink, ColorPalette.inkSoft, ColorPalette.inkFaint, ColorPalette.hairline, lightGradientList, false);
        ColorOps[] darkGradient = {new ColorOps(a_2.c(4279328332L)), new ColorOps(a_2.c(4278994490L)), new ColorOps(a_2.c(4278857257L))};
        List darkGradientList = PlannerComposables.listOfAll(darkGradient);
        // The dark set places constants by position, not by name. For example, emeraldDarkBase
        // fills both emerald and onEmeraldContainer, emeraldDark fills ink, and gloss fills
        // paperRaised.
        darkColors = new ExtendedColors(ColorPalette.emeraldDarkBase, ColorPalette.onEmeraldDark, ColorPalette.emeraldDarkBase, ColorPalette.amberDark, ColorPalette.onAmberDark, ColorPalette.amberDark, ColorPalette.plumDark, ColorPalette.onPlumDark, ColorPalette.plumDark, ColorPalette.coralDark, ColorPalette.skyDark, ColorPalette.sky, ColorPalette.dreamIrisDark, ColorPalette.onDreamIrisDark, ColorPalette.inkSoftDark, ColorPalette.gloss, ColorPalette.mistBlue, ColorPalette.emeraldDark, ColorPalette.paperDark, ColorPalette.inkDark, ColorPalette.hairlineDark, darkGradientList, true);
        lightScheme = f0_2.c(ColorPalette.emerald, ColorOps.onAccent, ColorPalette.emeraldContainer, ColorPalette.onEmeraldContainer, ColorPalette.amber, ColorOps.onAccent, ColorPalette.amberContainer, ColorPalette.onAmberContainer, ColorPalette.plum, ColorOps.onAccent, ColorPalette.plumContainer, ColorPalette.onPlumContainer, ColorPalette.surface, ColorPalette.ink, ColorPalette.paperRaised, ColorPalette.ink, ColorPalette.paperSunken, ColorPalette.inkSoft, ColorPalette.emerald, ColorPalette.ink, ColorPalette.surface, ColorPalette.coral, ColorOps.onAccent, ColorPalette.coralContainer, a_2.c(4286196250L), ColorPalette.hairline, ColorPalette.hairline, a_2.c(2566914048L), 16);
        long emeraldShade = a_2.c(4278592540L);
        long amberShade = a_2.c(4280950278L);
        long plumShade = a_2.c(4279964720L);
        long coralShade = a_2.c(4281603084L);
        long scrim = a_2.c(3422552064L);
        long tokenColor = ColorTokens.darkSchemeColor;
        darkScheme = new e0_2(ColorPalette.emeraldDarkBase, emeraldShade, ColorPalette.onEmeraldDark, ColorPalette.emeraldDarkBase, tokenColor, ColorPalette.amberDark, amberShade, ColorPalette.onAmberDark, ColorPalette.amberDark, ColorPalette.plumDark, plumShade, ColorPalette.onPlumDark, ColorPalette.plumDark, ColorPalette.accentGold, ColorPalette.emeraldDark, ColorPalette.gloss, ColorPalette.emeraldDark, ColorPalette.shadowTint, ColorPalette.paperDark, ColorPalette.emeraldDarkBase, ColorPalette.emeraldDark, ColorPalette.accentGold, ColorPalette.coralDark, coralShade, ColorPalette.skyDark, ColorPalette.coralDark, ColorPalette.hairlineDark, ColorPalette.hairlineDark, scrim);
        shapes = new ComposeStyleKey(UpdateDefaults.emptyProvider);
        colors = localColors = LocalExtendedColors = shapes;
        LocalColors = LocalAppColors = (androidx.compose.runtime.ProvidableCompositionLocal) shapes;
    }

    /**
     * Compose calling convention: changed holds the caller's per-parameter change bits. In
     * defaults, bit 0 marks darkTheme and bit 1 marks content as left to its default.
     */
    public static final void Theme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-566147989);
        int dirty;
        // Bits 0xe track darkTheme, with 4 meaning changed and 2 unchanged. A defaulted darkTheme
        // counts as unchanged because its value is computed below.
        if ((changed & 0xe) == 0) {
            dirty = ((defaults & 1) == 0 && composerImpl.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x70 track content the same way, with 32 meaning changed and 16 unchanged.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // Both parameters unchanged give 2 | 16 = 18, and dirty & 0x5b == 18, so the body is
        // skipped if the composer also allows skipping. A changed darkTheme gives 4 | 16 = 20,
        // which masks to 16 and forces the body to run.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and valid defaults, the defaults block is skipped, and a
            // defaulted darkTheme loses its change bits.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                // default follows the system night mode
                if ((((Configuration) composerImpl.consume(q0_2.a)).uiMode & 0x30) == 32) {
                    // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so an
                    // undefined night mode yields the light theme.
                    darkTheme = true;
                } else {
                    darkTheme = false;
                }
                dirty &= ~0xe;
            }
            composerImpl.endDefaults();
            // Here colors is this local palette, which hides the static key field of the same
            // name.
            e0_2 scheme = darkTheme ? darkScheme : lightScheme;
            ExtendedColors colors = darkTheme ? darkColors : lightColors;
            View view = (View) composerImpl.consume(q0_2.f);
            composerImpl.startReplaceableGroup(1865327044);
            // View.isInEditMode is true inside layout tools, where no status-bar styling is
            // applied.
            if (!view.isInEditMode()) {
                ChangedFlagsKt.sideEffect(new StatusBarStyler(view, darkTheme, 1), composerImpl);
            }
            composerImpl.endGroup(false);

            // Configuration.getLayoutDirection returns 1 for View.LAYOUT_DIRECTION_RTL; any other
            // value means left-to-right.
            LayoutDirection direction = ((Configuration) composerImpl.consume(q0_2.a)).getLayoutDirection() == 1 ? LayoutDirection.Rtl : LayoutDirection.Ltr;
            // Provides the chosen palette under the shared key, plus the direction. The content
            // runs inside a composable lambda that also receives the Material scheme and the dirty
            // bits.
            ChangedFlagsKt.provideLocals(new ProvidedValue[]{shapes.provides(colors), i1_2.k.provides(direction)}, ComposeUtils.composableLambda(composerImpl, -838654037, new SwitchComposableLambda(scheme, content, dirty, 1)), composerImpl, 56);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // When a restart scope is returned, it re-invokes Theme with the current darkTheme and
        // content and the original flags.
        if (scope != null) {
            scope.updateBlock = new ComposeLambda(darkTheme, content, changed, defaults, 2);
        }
    }
}

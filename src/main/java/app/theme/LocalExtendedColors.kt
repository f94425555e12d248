package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The extended palette of the current theme; outside a theme, the light palette. */
val LocalExtendedColors = staticCompositionLocalOf {
    ExtendedColors(
        ColorPalette.emerald, ColorPalette.emeraldContainer, ColorPalette.onEmeraldContainer, ColorPalette.amber,
        ColorPalette.amberContainer, ColorPalette.onAmberContainer, ColorPalette.plum, ColorPalette.plumContainer,
        ColorPalette.onPlumContainer, ColorPalette.coral, ColorPalette.coralContainer, ColorPalette.sky,
        ColorPalette.skyContainer, ColorPalette.dreamIris, ColorPalette.dreamIrisContainer, ColorPalette.paperRaised,
        ColorPalette.paperSunken, ColorPalette.ink, ColorPalette.inkSoft, ColorPalette.inkFaint, ColorPalette.hairline,
        emptyList<Any>(), false,
    )
}

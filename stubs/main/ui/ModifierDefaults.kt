// Stand-in for Compose UI's Modifier.Companion under an invented holder (ui.ModifierDefaults).
package ui

import androidx.compose.ui.Modifier

object ModifierDefaults {
    @JvmField val INSTANCE: Modifier.Companion = Modifier
    @JvmField val empty: Modifier.Companion = Modifier
    @JvmField val DEFAULT: Modifier.Companion = Modifier
}

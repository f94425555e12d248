// Stand-in for Compose UI's Modifier.Companion and ComposedModifier under invented names (package
// modifier).
package modifier

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
    @JvmField val INSTANCE: Modifier = Modifier
}

object Modifiers {
    @JvmField val EMPTY: Modifier = Modifier
}

typealias ComposedElement = androidx.compose.ui.ComposedModifier

// Stand-in for Compose UI's Modifier.Companion under an invented holder (modifiers.BaseModifier).
package modifiers

object BaseModifier {
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

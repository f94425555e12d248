// Stand-in for the parts of Compose's semantics that the screen stand-in reads off a modifier
// chain: what a tap does, what a toggle holds, what a node is called.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

class ClickElement(val onClick: () -> Unit, val enabled: Boolean = true, val label: String? = null) : Modifier.Element

class LongClickElement(val onLongClick: () -> Unit) : Modifier.Element

class ToggleElement(val value: Boolean, val enabled: Boolean = true, val onValueChange: (Boolean) -> Unit) : Modifier.Element

class DescriptionElement(val description: String) : Modifier.Element

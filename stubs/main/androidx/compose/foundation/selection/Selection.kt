// Stand-in for Compose foundation's selection modifiers (toggleable, selectable, selectableGroup) and
// SelectionContainer. A toggle or selection is recorded on the modifier chain for the screen
// stand-in to find.
package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.ToggleElement
import androidx.compose.ui.semantics.Role

/**
 * role is ignored here, as are interactionSource and indication in the overloads below. Compose
 * passes the role to the node's semantics.
 */
fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    this then ToggleElement(value, enabled, onValueChange)

fun Modifier.toggleable(
    value: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit,
): Modifier = this then ToggleElement(value, enabled, onValueChange)

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    this then ToggleElement(selected, enabled) { onClick() }

fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this then ToggleElement(selected, enabled) { onClick() }

fun Modifier.selectableGroup(): Modifier = inert("selectableGroup")

// Stand-in for Compose foundation's interactions under their minified names (package m): m_2 =
// MutableInteractionSource (every source made by MutableInteractionSource() is one), k_2 =
// Interaction, and the press, drag, focus and hover events (their field is `a`).
package m

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

interface m_2 : MutableInteractionSource

typealias k_2 = Interaction
typealias a_2 = DragInteraction.Cancel
typealias b_2 = DragInteraction.Start
typealias c_2 = DragInteraction.Stop
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus
typealias h_2 = HoverInteraction.Enter
typealias i_2 = HoverInteraction.Exit
typealias n_2 = PressInteraction.Cancel
typealias o_2 = PressInteraction.Press
typealias p_2 = PressInteraction.Release

// Minimal stand-in for Compose UI's draw modifiers, written by the foundation/material helper only
// because they were not there yet; the UI helper's fuller versions replace this file. Nothing is
// drawn: each records itself as an inert element.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.inert

fun Modifier.clip(shape: Shape): Modifier = inert("clip", shape)
fun Modifier.alpha(alpha: Float): Modifier = inert("alpha", alpha)
fun Modifier.rotate(degrees: Float): Modifier = inert("rotate", degrees)
fun Modifier.scale(scale: Float): Modifier = inert("scale", scale)

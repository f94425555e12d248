// Stand-in for Material 3's Icon: a leaf node named by its content description (or, for a
// decorative icon, by nothing) that keeps its image's name. The image is only carried.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.EmitLeaf

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    EmitLeaf("icon") { it.modifier = modifier; it.contentDescription = contentDescription; it.iconName = imageVector.name }
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    EmitLeaf("icon") { it.modifier = modifier; it.contentDescription = contentDescription }
}

@Composable
fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    EmitLeaf("icon") { it.modifier = modifier; it.contentDescription = contentDescription }
}

/** Icon with its tint as the packed long the decompiled code holds (Color's value). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A header button with a count beside its icon: [icon] and [count] in [tint] on [background] (both
 * packed colours); tapping it runs [onClick]. For callers that hold the composer.
 */
fun IconCountButton(icon: ImageVector, count: Int, tint: Long, background: Long, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.runComposable {
        Surface(color = Color(background.toULong())) {
            TextButton(onClick = onClick) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, null, tint = Color(tint.toULong()))
                    Text(count.toString(), color = Color(tint.toULong()))
                }
            }
        }
    }
}

/*
 * Provides the label content drawn inside buttons and on surfaces for one text. In the row
 * variant, kind picks what comes before the text. The surface variant ignores kind and always uses
 * the theme's primary text color. Both functions are member extensions, so a caller must be inside
 * the matching Row or Column scope and bring the instance into scope, for example with with().
 */
package app.library.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvidor.app.feature.planner.buildAddIcon
import app.theme.LocalExtendedColors
import app.ui.icons.buttonLeadingIcon

// مكوّن قابل لإعادة الاستخدام ليظهر داخل الأزرار
class ButtonLabel(
    private val label: String,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    private val kind: Int
) {

    // الزر العادي: أيقونة ثم نص
    @Composable
    fun RowScope.content(@Suppress("UNUSED_PARAMETER") changed: Int) {
        // Kind 0 uses the shared leading icon with an 8 dp gap, kind 2 the add icon with a 6 dp
        // gap, and any other value, including 1, shows the text alone.
        when (kind) {
            0 -> {

                // أيقونة الزر
                Icon(
                    imageVector = buttonLeadingIcon(),
                    modifier = Modifier.size(18.dp),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(8.dp))

                // نص الزر
                Text(text = label)
            }
            2 -> {// ايقونة الإضافة
                Icon(
                    imageVector = buildAddIcon(),
                    modifier = Modifier.size(18.dp),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(6.dp))

                // نص الزر
                Text(text = label)

            }

                else -> {
                // نص عادي بدون أي إضافات
                Text(text = label)
            }
        }
    }

    // مستعمل داخل سطح أو كارت، فيه دعم للون المناسب للثيم
    @Composable
    fun ColumnScope.surfaceContent() {

        // The color is read from the composition local, so it follows the active theme.
        val labelColor = LocalExtendedColors.current.textPrimary

        Text(
            text = label,
            color = labelColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

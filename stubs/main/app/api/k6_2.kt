// Stand-in for an R8-merged static holder under an app package (app.api.k6_2). Written here:
// S = the Compose runtime's composeRuntimeError (throws IllegalStateException with the message);
// y0 = runtimeCheck (throws when the condition is false); P = a cached image vector slot;
// p = material3 IconButton; and one of the app's own helpers R8 merged here: C0 = localizeDigits
// (the ASCII digits of a text written with the digits of the app's language, as the callers use it
// on page numbers, sizes and durations).
// Left out (an app composable and a text helper whose rules the code does not show): C, d0.
package app.api

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import java.text.DecimalFormatSymbols

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

object k6_2 {
    /** A lazily built image vector kept by its caller. */
    @JvmField var P: v0.e_2? = null

    @JvmStatic
    fun S(message: String): Nothing = throw IllegalStateException(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message). " +
            "Please report to Google or use https://goo.gle/compose-feedback",
    )

    @JvmStatic
    fun y0(condition: Boolean) {
        if (!condition) S("Check failed")
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(
        onClick: Any, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            IconButton(
                onClick = onClick as () -> Unit,
                modifier = if (mask.has(1)) Modifier else (modifier as? Modifier ?: Modifier),
                enabled = if (mask.has(2)) true else enabled,
                colors = if (mask.has(3)) IconButtonDefaults.iconButtonColors()
                else colors as? IconButtonColors ?: IconButtonDefaults.iconButtonColors(),
                interactionSource = if (mask.has(4)) null else interactionSource as MutableInteractionSource?,
                content = content as @Composable () -> Unit,
            )
        }
    }

    /** The text with its ASCII digits written in the digits of the app's language. */
    @JvmStatic
    fun C0(text: String): String {
        val context = app.locale.LocaleManager.current()
        val locale = context?.resources?.configuration?.locales?.get(0) ?: java.util.Locale.getDefault()
        val zero = DecimalFormatSymbols.getInstance(locale).zeroDigit
        if (zero == '0') return text
        val out = StringBuilder(text.length)
        for (c in text) out.append(if (c in '0'..'9') zero + (c - '0') else c)
        return out.toString()
    }
}

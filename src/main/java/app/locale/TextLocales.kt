/*
 * Converts a Compose LocaleList into an Android platform LocaleList and either sets it as a
 * TextPaint's textLocales or wraps it in a LocaleSpan. Each entry is unwrapped in order to its
 * java.util.Locale.
 */
package app.locale

import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList

object TextLocales {
  fun TextPaint.applyTextLocales(localeList: LocaleList) {
    val androidLocales = ArrayList<java.util.Locale>(localeList.size)
    for (i in 0 until localeList.size) {
      val locale = localeList[i]
      // The cast assumes every platform locale is an AndroidLocale, and any other type throws
      // ClassCastException.
      val androidLocale = locale.platformLocale as AndroidLocale
      androidLocales.add(androidLocale.javaLocale)
    }
    textLocales = android.os.LocaleList(*androidLocales.toTypedArray())
  }

  fun LocaleList.toLocaleSpan(): Any {
    val androidLocales = ArrayList<java.util.Locale>(size)
    for (i in 0 until size) {
      val locale = get(i)
      val androidLocale = locale.platformLocale as AndroidLocale
      androidLocales.add(androidLocale.javaLocale)
    }
    return LocaleSpan(android.os.LocaleList(*androidLocales.toTypedArray()))
  }
}

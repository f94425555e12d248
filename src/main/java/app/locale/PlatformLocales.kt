package app.locale

import androidx.compose.ui.text.intl.AndroidLocale

/** The java.util.Locale behind a Compose platform locale (on Android the platform locale is one). */
internal val AndroidLocale.javaLocale: java.util.Locale
    get() = this

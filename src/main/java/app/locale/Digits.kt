package app.locale

/** [text] with its digits in Arabic-Indic numerals when the app's language is Arabic. */
fun localizeDigits(text: String): String {
    val language = LocaleManager.current()?.resources?.configuration?.locales?.get(0)?.language
    if (language != "ar") return text
    return buildString(text.length) { text.forEach { append(if (it in '0'..'9') '\u0660' + (it - '0') else it) } }
}

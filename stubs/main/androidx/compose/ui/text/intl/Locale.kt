// Stand-in for Compose UI's text locales: a locale list over java.util.Locale.
package androidx.compose.ui.text.intl

class Locale(val platformLocale: java.util.Locale) {
    constructor(languageTag: String) : this(java.util.Locale.forLanguageTag(languageTag))
    val language: String get() = platformLocale.language
    val region: String get() = platformLocale.country
    fun toLanguageTag(): String = platformLocale.toLanguageTag()
    override fun equals(other: Any?) = other is Locale && other.platformLocale == platformLocale
    override fun hashCode() = platformLocale.hashCode()

    companion object {
        val current: Locale get() = Locale(java.util.Locale.getDefault())
    }
}

class LocaleList(val localeList: List<Locale>) : Collection<Locale> by localeList {
    constructor(vararg locales: Locale) : this(locales.toList())
    constructor(languageTags: String) : this(languageTags.split(",").map { Locale(it.trim()) })
    operator fun get(i: Int) = localeList[i]

    companion object {
        /**
         * Gives only the JVM's default locale, unlike Compose on Android, which lists every locale
         * the user has set.
         */
        val current: LocaleList get() = LocaleList(Locale.current)
    }
}

/** The platform locale behind a Locale. */
typealias AndroidLocale = java.util.Locale

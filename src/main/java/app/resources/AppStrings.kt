package app.resources

import app.locale.LocaleManager

/** A string resource in the app language, for code outside composition (view models). */
fun appString(resId: Int): String = LocaleManager.getString(resId)

package app.util

/** The locale contexts, under the package the agent stream parser reads them from. */
typealias LocaleManager = locale.LocaleManager

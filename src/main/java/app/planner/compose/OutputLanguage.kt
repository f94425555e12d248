package app.planner.compose

/**
 * The output language for a stored language code: "en" for English, Arabic ("ar") for anything
 * else, as the settings list offers them.
 */
fun outputLanguageFromCode(code: String): String = if (code == "en") "en" else "ar"

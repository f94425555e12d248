package app.util

/** A key and its value, as the colour table is built from. */
class OptionItem(@JvmField val first: Any?, @JvmField val second: Any?)

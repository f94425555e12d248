// Stand-in for kotlin.text's CharSequence.isBlank under an invented holder re-homed in an app
// package (app.text.StringHelpers).
package app.text

object StringHelpers {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

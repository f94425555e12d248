// Stand-in for Compose foundation's KeyboardOptions under an invented name
// (app.planner.compose.ContentPadding): capitalization, auto-correct, keyboard type and IME action
// codes. The stand-in has no keyboard, so nothing reads them.
package app.planner.compose

class ContentPadding(
    @JvmField val capitalization: Int,
    @JvmField val autoCorrect: Int,
    @JvmField val keyboardType: Int,
    @JvmField val imeAction: Int,
)

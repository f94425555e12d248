package header

import app.chat.render.WindowSize

/** The window size the chat's layout reads when no screen provides one: the app's default size. */
object WindowSizeProbe : () -> WindowSize {
    override fun invoke(): WindowSize = app.update.sizeProvider()
}

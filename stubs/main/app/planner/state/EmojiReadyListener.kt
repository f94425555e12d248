// Stand-in for Compose UI's emoji font-load callback under the name the decompiler gave it
// (app.planner.state.EmojiReadyListener): when EmojiCompat finishes loading it sets the loaded
// state and hands its owner a constant answer (true once loaded, false when loading failed).
package app.planner.state

import androidx.emoji2.text.EmojiCompat
import app.compose.lambda.EmojiReadyCallback
import app.planner.content.SnapshotMutableState

class EmojiReadyListener(
    private val loaded: SnapshotMutableState<Boolean>,
    private val owner: EmojiReadyCallback,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loaded.value = true
        owner.callback = ConstantState(true)
    }

    override fun onFailed(throwable: Throwable?) {
        owner.callback = ConstantState(false)
    }
}

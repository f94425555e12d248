package com.selvidor.app.feature.chat

import app.planner.model.LibraryDocument

/**
 * Click action that hands [arg] to [block] when [kind] is 0, and the id of [arg]
 * for any other [kind].
 */
internal class ChatActionInvoker(
    private val kind: Int,
    private val block: (Any) -> Unit,
    private val arg: LibraryDocument,
) : () -> Unit {
    override fun invoke() {
        // Only 0 passes the whole document; any other kind, negative ones included, passes arg.id.
        when (kind) {
            0 -> block(arg)
            else -> block(arg.id)
        }
    }
}

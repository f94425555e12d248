/*
 * Adapts a string callback into a no-argument function that passes the held bank item's id when
 * invoked.
 */
package app.planner.exam

import app.planner.model.TeacherBankItem

internal class CallbackInvoker(
    private val callback: (String) -> Unit,
    private val item: TeacherBankItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(item.id)
            else -> callback(item.id)
        }
    }
}

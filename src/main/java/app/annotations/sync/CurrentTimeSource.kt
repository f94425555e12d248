/*
 * Supplies System.currentTimeMillis as a plain function returning milliseconds.
 */
package app.annotations.sync

internal object CurrentTimeSource : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

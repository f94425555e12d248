package app.annotations.sync

/**
 * Wall-clock milliseconds, usable wherever a () -> Long clock is expected.
 */
object ClockMillis : () -> Long {
  override fun invoke(): Long = System.currentTimeMillis()
}

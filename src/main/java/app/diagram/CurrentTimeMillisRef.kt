package app.diagram

// Function reference to System.currentTimeMillis as a () -> Long.
object CurrentTimeMillisRef : () -> Long {
  /**
   * Wall-clock milliseconds, which can jump when the device clock changes.
   */
  override fun invoke(): Long = System.currentTimeMillis()
}

package app.annotations.sync

/**
 * Wall-clock milliseconds, usable wherever a () -> Long clock is expected.
 */
object ClockMillis : () -> Long, v6.a_2<Long> {
  /** The clock under the name Java callers read it by. */
  @JvmField val instance: ClockMillis = this

  override fun invoke(): Long = System.currentTimeMillis()
}

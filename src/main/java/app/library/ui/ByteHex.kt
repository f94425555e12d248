package app.library.ui

/** One byte as two lower-case hex digits, for a file's SHA-256. */
object ByteHex : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}

// Stand-in for Compose UI's OffsetMapping under an invented name (input.OffsetMap).
package input

interface OffsetMap {
    fun toTransformed(offset: Int): Int
}

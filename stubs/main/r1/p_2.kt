// Stand-in for Compose UI's OffsetMapping (minified r1.p_2): maps offsets between the original
// and the transformed text of a field.
package r1

interface p_2 : input.OffsetMap {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
    override fun toTransformed(offset: Int): Int = originalToTransformed(offset)

    companion object {
        val Identity: p_2 = object : p_2 {
            override fun originalToTransformed(offset: Int) = offset
            override fun transformedToOriginal(offset: Int) = offset
        }
    }
}

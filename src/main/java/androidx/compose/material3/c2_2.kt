package androidx.compose.material3

import app.chat.render.BlockGroup
import app.chat.render.MarkdownBlock
import app.chat.render.MarkdownRenderer

/**
 * The app's markdown lambda that R8 put in this package: kind 1 draws a group of blocks (the
 * content of the selection container around it), any other kind draws one block again when its
 * scope recomposes (MarkdownRenderer.renderBlock). [flags] is the caller's changed mask.
 */
class c2_2(
    val item: Any,
    val textColor: Long,
    val mathSimplified: Boolean,
    val flags: Int,
    val kind: Int,
) : Function2<Any?, Int, Unit> {
    override fun invoke(composer: Any?, changed: Int) {
        if (kind == 1) {
            for (block in (item as BlockGroup).blocks) {
                MarkdownRenderer.renderBlock(block as MarkdownBlock, textColor, mathSimplified, composer as b0.i_2, flags and 0x70 or (flags shr 3 and 0x380))
            }
        } else {
            MarkdownRenderer.renderBlock(item as MarkdownBlock, textColor, mathSimplified, composer as b0.i_2, t.b1_2.i1(flags or 1))
        }
    }
}

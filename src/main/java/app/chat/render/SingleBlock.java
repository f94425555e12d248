package app.chat.render;

/** A block drawn on its own, outside the selectable groups (display maths in its view). */
public final class SingleBlock implements RenderItem {
    public final MarkdownBlock block;

    public SingleBlock(MarkdownBlock block) {
        this.block = block;
    }
}

package app.chat.render;

import java.util.List;

/** Consecutive blocks drawn together (and selectable together when the reply is selectable). */
public final class BlockGroup implements RenderItem {
    public final List blocks;

    public BlockGroup(List blocks) {
        this.blocks = blocks;
    }
}

/*
 * Result of parsing: a blocks list and a spans list, stored as given without copying.
 */
package app.chat.render;

import java.util.ArrayList;
import java.util.List;

public final class ParsedBlocks {

    public final List blocks;

    public final List spans;

    public ParsedBlocks(ArrayList blocks, ArrayList spans) {
        this.blocks = blocks;
        this.spans = spans;
    }
}

package app.chat.render;

import java.util.List;

/**
 * A table's column widths in pixels: [widths] fits each column's longest cell on one line,
 * [wordWidths] only its longest word (the narrowest a column can be without breaking a word).
 */
public final class ColumnWidths {
    public final List widths;
    public final List wordWidths;

    public ColumnWidths(List widths, List wordWidths) {
        this.widths = widths;
        this.wordWidths = wordWidths;
    }
}

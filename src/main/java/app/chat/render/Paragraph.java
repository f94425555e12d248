package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

/** A plain line of the reply, with its inline spans (bold, italic, code, links). */
public final class Paragraph implements MarkdownBlock {
    public final l1.e_2 text;

    public Paragraph(l1.e_2 text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof Paragraph && PlannerComposables.equalsNullSafe(text, ((Paragraph) o).text));
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "Paragraph(text=" + text + ")";
    }
}

/*
 * An immutable section of a diagram note: a heading, body text, and an optional page number and
 * paragraph index. Equality, hashing and text all cover the four fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class DiagramNoteSection {
    public final String heading;
    public final String body;
    public final Integer pageNo;
    public final Integer paragraphIdx;

    /**
     * heading and body are passed to PlannerComposables.checkParameter. pageNo and paragraphIdx
     * are boxed Integers, so they can be left null.
     */
    public DiagramNoteSection(String heading, String body, Integer pageNo, Integer paragraphIdx) {
        PlannerComposables.checkParameter(heading, "heading");
        PlannerComposables.checkParameter(body, "body");
        this.heading = heading;
        this.body = body;
        this.pageNo = pageNo;
        this.paragraphIdx = paragraphIdx;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiagramNoteSection)) return false;
        DiagramNoteSection d = (DiagramNoteSection) o;
        return PlannerComposables.equalsNullSafe(this.heading, d.heading)
                && PlannerComposables.equalsNullSafe(this.body, d.body)
                && PlannerComposables.equalsNullSafe(this.pageNo, d.pageNo)
                && PlannerComposables.equalsNullSafe(this.paragraphIdx, d.paragraphIdx);
    }

    @Override
    public final int hashCode() {
        // A null pageNo or paragraphIdx adds 0. Example: if the heading and body hashes are 2 and
        // 3, pageNo is 4 and paragraphIdx is null, the result is ((2*31+3)*31+4)*31+0 = 2019*31 =
        // 62589.
        int h = this.heading.hashCode();
        h = h * 31 + this.body.hashCode();
        h = h * 31 + (this.pageNo == null ? 0 : this.pageNo.hashCode());
        h = h * 31 + (this.paragraphIdx == null ? 0 : this.paragraphIdx.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        return "DiagramNoteSection(heading=" + this.heading + ", body=" + this.body + ", pageNo=" + this.pageNo + ", paragraphIdx=" + this.paragraphIdx + ")";
    }
}

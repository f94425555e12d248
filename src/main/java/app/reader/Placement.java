/*
 * An immutable placement: a float left and top position plus a flag telling whether it sits above.
 */
package app.reader;

public final class Placement {
    public final float left;
    public final float top;
    public final boolean above;

    public Placement(float left, float top, boolean above) {
        this.left = left;
        this.top = top;
        this.above = above;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Placement)) return false;
        Placement that = (Placement) o;
        // Float.compare makes NaN equal to itself and separates 0.0f from -0.0f, which stays
        // consistent with Float.hashCode below.
        if (java.lang.Float.compare(this.left, that.left) != 0) return false;
        if (java.lang.Float.compare(this.top, that.top) != 0) return false;
        return this.above == that.above;
    }

    public int hashCode() {
        int __result = java.lang.Float.hashCode(this.left);
        __result = 31 * __result + java.lang.Float.hashCode(this.top);
        // The boolean adds 1 or 0, so two placements at one position differ in hash only through
        // this flag.
        __result = 31 * __result + (this.above ? 1 : 0);
        return __result;
    }

    public String toString() {
        return "Placement(left=" + this.left + ", top=" + this.top + ", above=" + this.above + ")";
    }
}

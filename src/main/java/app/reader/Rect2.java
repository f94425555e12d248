/*
 * An immutable box of four float edges with value equality and a toString that lists the edges in
 * field order.
 */
package app.reader;

public final class Rect2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Edges are stored as given, without reordering, so a box with left greater than right or top
     * greater than bottom is kept as is.
     */
    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Rect2)) return false;
        Rect2 that = (Rect2) o;
        // Each edge uses Float.compare, so NaN edges count as equal and 0.0f differs from -0.0f,
        // in line with Float.hashCode in hashCode.
        if (java.lang.Float.compare(this.left, that.left) != 0) return false;
        if (java.lang.Float.compare(this.top, that.top) != 0) return false;
        if (java.lang.Float.compare(this.right, that.right) != 0) return false;
        return java.lang.Float.compare(this.bottom, that.bottom) == 0;
    }

    public int hashCode() {
        int __result = java.lang.Float.hashCode(this.left);
        __result = 31 * __result + java.lang.Float.hashCode(this.top);
        __result = 31 * __result + java.lang.Float.hashCode(this.right);
        __result = 31 * __result + java.lang.Float.hashCode(this.bottom);
        return __result;
    }

    public String toString() {
        return "Rect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}

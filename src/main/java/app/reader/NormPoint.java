/*
 * An immutable pair of float coordinates with value equality.
 */
package app.reader;

public final class NormPoint {
    public final float x;
    public final float y;

    public NormPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NormPoint)) return false;
        NormPoint that = (NormPoint) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode in hashCode.
        if (java.lang.Float.compare(this.x, that.x) != 0) return false;
        return java.lang.Float.compare(this.y, that.y) == 0;
    }

    public int hashCode() {
        int __result = java.lang.Float.hashCode(this.x);
        __result = 31 * __result + java.lang.Float.hashCode(this.y);
        return __result;
    }

    public String toString() {
        return "NormPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}

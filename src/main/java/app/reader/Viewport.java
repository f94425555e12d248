/*
 * An immutable zoom factor and x/y offset with value equality.
 */
package app.reader;

public final class Viewport {
    public final float zoom;
    public final float offsetX;
    public final float offsetY;

    public Viewport(float zoom, float offsetX, float offsetY) {
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * The defaults are zoom 1 and no offset, so a new Viewport() equals new Viewport(1f, 0f, 0f).
     */
    public Viewport() {
        this(1.0f, 0.0f, 0.0f);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Viewport)) return false;
        Viewport that = (Viewport) o;
        // Float.compare here matches Float.hashCode in hashCode: NaN equals NaN and 0.0f differs
        // from -0.0f.
        if (java.lang.Float.compare(this.zoom, that.zoom) != 0) return false;
        if (java.lang.Float.compare(this.offsetX, that.offsetX) != 0) return false;
        return java.lang.Float.compare(this.offsetY, that.offsetY) == 0;
    }

    public int hashCode() {
        int __result = java.lang.Float.hashCode(this.zoom);
        __result = 31 * __result + java.lang.Float.hashCode(this.offsetX);
        __result = 31 * __result + java.lang.Float.hashCode(this.offsetY);
        return __result;
    }

    public String toString() {
        return "Viewport(zoom=" + this.zoom + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ")";
    }
}

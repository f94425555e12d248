/*
 * Immutable page width and height with value equality and a readable string form.
 */
package app.pdf.model;

public final class PageSize {

    public final float width;
    public final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSize)) {
            return false;
        }
        PageSize pageSize = (PageSize) obj;
        // Float.compare makes NaN equal to itself and 0.0 differ from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.width, pageSize.width) == 0 && Float.compare(this.height, pageSize.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as width hash times 31 plus height hash, so swapping width and height usually
        // changes the hash.
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "PageSize(width=" + this.width + ", height=" + this.height + ")";
    }
}

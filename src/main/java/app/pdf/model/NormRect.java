/*
 * Rectangle in normalized page coordinates, where 0 to 1 spans the page on each axis. It has a
 * validity check and value equality on its four components.
 */
package app.pdf.model;

import app.callbacks.UrlBuilder;

public final class NormRect {

    public final float x,y,width,height;

    public NormRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final boolean isValid() {
        // Origin may dip to -1e-5 and the far edges may reach 1.00001 to absorb float rounding,
        // while width and height must be strictly positive. For example, x 0.5 with width 0.5
        // gives an edge of 1.0, which is valid; x 0.6 with width 0.5 gives 1.1, which is rejected.
        // A NaN already fails the earlier comparisons.
        return this.x >= -1.0E-5f && this.y >= -1.0E-5f && this.width > 0.0f && this.height > 0.0f && this.x + this.width <= 1.00001f && this.y + this.height <= 1.00001f && !Float.isNaN(this.x) && !Float.isNaN(this.y) && !Float.isNaN(this.width) && !Float.isNaN(this.height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormRect)) {
            return false;
        }
        NormRect normRect = (NormRect) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.x, normRect.x) == 0 && Float.compare(this.y, normRect.y) == 0 && Float.compare(this.width, normRect.width) == 0 && Float.compare(this.height, normRect.height) == 0;
    }

    @Override
    public final int hashCode() {
        // x, y and width are folded in with the multiplier 31, and the height's hash is added last
        // without a multiply.
        return Float.hashCode(this.height) + UrlBuilder.hashCombineFloat(this.width, UrlBuilder.hashCombineFloat(this.y, Float.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "NormRect(x=" + this.x + ", y=" + this.y + ", w=" + this.width + ", h=" + this.height + ")";
    }
}

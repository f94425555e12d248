/*
 * Window dimensions as two float dp values, built width first. Equality uses Dp.equalsDp per axis,
 * and toString formats both with Dp.dpToString. InputField reads height to choose its field height
 * and line limit.
 */
package app.chat.render;

import app.range.Dp;

public final class WindowSize {

    public final float height;

    public final float width;

    public WindowSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowSize)) {
            return false;
        }
        WindowSize other = (WindowSize) o;
        if (!Dp.equalsDp(width, other.width)) {
            return false;
        }
        if (!Dp.equalsDp(height, other.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is h(width) * 31 + h(height) with Float.hashCode.
        int result = Float.hashCode(width);
        return Float.hashCode(height) + result * 31;
    }

    @Override
    public final String toString() {
        String windowSizeResult = "WindowSize(width=" + Dp.dpToString(width) + ", height=" + Dp.dpToString(height) + ")";
        return windowSizeResult;
    }
}

/*
 * Immutable holder of three colors stored as long values: solid, container and onContainer.
 * Equality compares each pair through ColorOps.equalsColor, the hash folds Long.hashCode of each
 * field, and toString renders each color with ColorOps.colorToString.
 */
package app.chat.render;

import graphics.ColorOps;

public final class AccentColors {

    public final long solid;

    public final long container;

    public final long onContainer;

    public AccentColors(long solid, long container, long onContainer) {
        this.solid = solid;
        this.container = container;
        this.onContainer = onContainer;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccentColors)) {
            return false;
        }
        AccentColors other = (AccentColors) o;
        // Fields are checked in declaration order, and the first pair that ColorOps.equalsColor
        // rejects ends the comparison with false.
        if (!ColorOps.equalsColor(solid, other.solid)) {
            return false;
        }
        if (!ColorOps.equalsColor(container, other.container)) {
            return false;
        }
        if (!ColorOps.equalsColor(onContainer, other.onContainer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = ColorOps.hashSeed;
        // The usual 31-multiplier fold: ((h(solid) * 31) + h(container)) * 31 + h(onContainer),
        // where h is Long.hashCode, the XOR of a long's high and low 32 bits.
        int result = Long.hashCode(solid);
        result = 31 * result + Long.hashCode(container);
        return Long.hashCode(onContainer) + result * 31;
    }

    @Override
    public final String toString() {
        String solidText = ColorOps.colorToString(solid);
        String containerText = ColorOps.colorToString(container);
        String onContainerText = ColorOps.colorToString(onContainer);
        StringBuilder message = new StringBuilder("AccentColors(solid=").append(solidText).append(", container=").append(containerText);
        String result = message.append(", onContainer=").append(onContainerText).append(")").toString();
        return result;
    }
}

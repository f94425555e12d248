// Stand-in for Compose UI's IntOffset (value class) boxed under an invented name (app.range.PackedRange):
// the packed x (high 32 bits) and y (low 32 bits).
package app.range;

public final class PackedRange {
    public final long packedValue;

    public PackedRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public int getX() {
        return (int) (packedValue >> 32);
    }

    public int getY() {
        return (int) packedValue;
    }
}

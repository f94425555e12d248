/*
 * Four rotation constants that store 0 to 3 in their degrees field, in declaration order.
 */
package app.pdf.model;

public enum Rotation {
    NONE(0),
    CW_90(1),
    CW_180(2),
    CW_270(3);

    public final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }
}

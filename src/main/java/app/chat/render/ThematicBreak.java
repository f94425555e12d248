/*
 * Block variant with no data. primary and secondary are two distinct instances, and with no equals
 * override they compare by identity, so they never equal each other.
 */
package app.chat.render;

public final class ThematicBreak implements RunSafelyContinuation {

    public static final ThematicBreak primary;

    public static final ThematicBreak secondary;

    static {
        ThematicBreak thematicBreak = new ThematicBreak();
        primary = thematicBreak;
        ThematicBreak thematicBreak2 = new ThematicBreak();
        secondary = thematicBreak2;
    }
}

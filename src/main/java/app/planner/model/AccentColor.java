/*
 * Five fixed accent colours that a Challenge can hold in its accent field.
 */
package app.planner.model;

public enum AccentColor {
    EMERALD, AMBER, PLUM, CORAL, SKY
}

/*
 * Two display choices, SUMMARY or DIAGRAM, with no data attached.
 */
package app.diagram;

public enum ViewMode {
    SUMMARY,
    DIAGRAM;

    ViewMode() {}
}

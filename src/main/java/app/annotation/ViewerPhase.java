/*
 * Viewer phases; SaveProgressAction stores reading progress only in READY.
 */
package app.annotation;

public enum ViewerPhase {
    LOADING,
    READY,
    EXTERNAL,
    FAILED
}

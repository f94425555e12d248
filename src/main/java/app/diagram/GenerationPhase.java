/*
 * Lifecycle phases of diagram generation; the mask constructor of GenerationUiState defaults to
 * IDLE.
 */
package app.diagram;

public enum GenerationPhase {
    IDLE,
    WORKING,
    READY,
    FAILED;

    GenerationPhase() {}
}

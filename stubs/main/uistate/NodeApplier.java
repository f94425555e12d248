// Stand-in for the Compose runtime's Applier under an invented name (uistate.NodeApplier).
package uistate;

public interface NodeApplier {
}

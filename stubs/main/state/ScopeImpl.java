// Stand-in for the Compose runtime's RecomposeScopeImpl under an invented name (state.ScopeImpl):
// owner is the composition it belongs to (none here: every pass starts at the root).
package state;

public interface ScopeImpl {
    Object getOwner();
}

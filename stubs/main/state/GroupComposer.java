// Stand-in for the Compose runtime's Composer under an invented name (state.GroupComposer); callers only pass it
// on. The real Composer extends it.
package state;

public interface GroupComposer {
}

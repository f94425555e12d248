// Stand-in for the Compose runtime's ComposerImpl under an invented name (state.GroupComposerImpl),
// one link of the composer's spelling chain: startGroup/endGroup are its start and end.
package state;

public class GroupComposerImpl extends b0.z_2 {
    public void startGroup(int key) {
        startReplaceableGroup(key);
    }

    public void endGroup(boolean isNode) {
        u(isNode);
    }
}

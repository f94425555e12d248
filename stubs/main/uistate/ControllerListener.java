// Stand-in for the Compose runtime's ComposerImpl under an invented name
// (uistate.ControllerListener), one link of the composer's spelling chain.
package uistate;

import androidx.compose.runtime.CompositionLocalMap;

public class ControllerListener extends state.GroupComposerImpl {
    /** end(isNode): ends a group, or a node's group. */
    public void end(boolean isNode) {
        u(isNode);
    }

    public int getCompoundKey() {
        return getCompoundKeyHash();
    }

    public CompositionLocalMap currentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public boolean isSkipping() {
        return getSkipping();
    }
}

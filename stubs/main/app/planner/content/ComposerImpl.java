// Stand-in for the Compose runtime's ComposerImpl under a name re-homed in an app package
// (app.planner.content.ComposerImpl), one link of the composer's spelling chain.
package app.planner.content;

public class ComposerImpl extends uistate.ControllerListener {
    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    @Override
    public b0.a2_2 endRestartGroup() {
        return (b0.a2_2) super.endRestartGroup();
    }

    @Override
    public b0.u1_2 getCurrentCompositionLocalMap() {
        return (b0.u1_2) super.getCurrentCompositionLocalMap();
    }

    public b0.u1_2 currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    /** Remembers a value in the current slot (updateRememberedValue). */
    public void record(Object value) {
        updateRememberedValue(value);
    }

    /** Hands a node's composite key hash to the node through the setter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void emitNode(int hash, Object setter) {
        apply(hash, (kotlin.jvm.functions.Function2) setter);
    }
}

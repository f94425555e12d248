// Stand-in for the Compose runtime's ComposerImpl under its real name: the most derived spelling of
// the one composer (b0.z_2 does the work; the chain b0.z_2 < state.GroupComposerImpl <
// uistate.ControllerListener < app.planner.content.ComposerImpl < this), so that a cast to any
// spelling holds.
package androidx.compose.runtime;

public class ComposerImpl extends app.planner.content.ComposerImpl {
}

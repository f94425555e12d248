// Stand-in for the Compose runtime's PersistentCompositionLocalMap under a minified name re-homed
// in an app package (app.planner.content.u1_2); CompositionLocalMap extends it.
package app.planner.content;

public interface u1_2 {
}

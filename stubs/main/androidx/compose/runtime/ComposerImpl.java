// Stand-in for the Compose runtime's ComposerImpl under its real name: the most derived spelling of
// the one composer (b0.z_2 does the work), so that a cast to any spelling holds.
package androidx.compose.runtime;

public class ComposerImpl extends b0.z_2 {
}

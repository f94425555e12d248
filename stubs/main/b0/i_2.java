// Stand-in for the Compose runtime's Composer interface under its minified name (b0.i_2); the real
// androidx.compose.runtime.Composer extends it, and the one composer is b0.z_2.
package b0;

public interface i_2 {
}

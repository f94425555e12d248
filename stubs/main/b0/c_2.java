// Stand-in for the Compose runtime's Applier interface (minified b0.c_2): callers only check a
// composer's applier against it.
package b0;

public interface c_2 {
}

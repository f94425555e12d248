// Stand-in for the Compose runtime's Composer under an invented name (runtime.ComposeContext); callers only pass it
// on. The real Composer extends it.
package runtime;

public interface ComposeContext {
}

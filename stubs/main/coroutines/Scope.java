// Stand-in for kotlinx.coroutines.CoroutineScope under an invented name (coroutines.Scope).
package coroutines;

public interface Scope extends kotlinx.coroutines.CoroutineScope {
}

// Stand-in for kotlinx.coroutines.CoroutineScope under an invented package (coroutines).
package coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}

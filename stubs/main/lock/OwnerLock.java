// Stand-in for kotlinx.coroutines.sync.Mutex under an invented name (lock.OwnerLock).
package lock;

public interface OwnerLock extends kotlinx.coroutines.sync.Mutex {
}

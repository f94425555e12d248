// Stand-in for javax.inject.Provider.
package javax.inject;

public interface Provider<T> extends inject.InstanceSource {
    @Override
    T get();
}

// Stand-in for javax.inject.Provider under an invented spelling: get() hands out an instance.
package inject;

public interface InstanceSource {
    Object get();
}

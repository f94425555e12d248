// Stand-in for androidx.savedstate's SavedStateRegistryOwner under its minified name (callers only
// cast to it); the real-named androidx.savedstate.SavedStateRegistryOwner extends it.
package g3;

public interface e_2 {
}

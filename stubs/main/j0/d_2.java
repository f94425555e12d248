// Stand-in for the Compose runtime's SaveableStateHolder under its minified name (j0.d_2).
package j0;

public interface d_2 {
}

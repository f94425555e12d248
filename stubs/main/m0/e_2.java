// Stand-in for Compose UI's Alignment.Vertical under its minified name (m0.e_2); the real type implements it.
package m0;

public interface e_2 {
}

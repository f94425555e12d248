// Stand-in for Compose UI's Alignment.Horizontal under its minified name (m0.d_2); the real type implements it.
package m0;

public interface d_2 {
}

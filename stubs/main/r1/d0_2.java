// Stand-in for Compose UI's LayoutCoordinates under its minified name (r1.d0_2); the real
// LayoutCoordinates extends it.
package r1;

public interface d0_2 {
}

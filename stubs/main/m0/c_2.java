// Stand-in for Compose UI's Alignment under its minified name (m0.c_2); the real type implements it.
package m0;

public interface c_2 {
}

// Stand-in for Compose UI's BiasAlignment under its minified name (m0.f_2); the real type implements it.
package m0;

public interface f_2 {
}
